/*
 * Binds a list of file models to a grid where type-1 entries are date headers across the whole row
 * and type-0 entries are file cells with a name, a thumbnail and a checkbox. The span lookup
 * installed on attach and the choice of layout both key off getItemType, and headers span the full
 * row only when the RecyclerView uses a GridLayoutManager. Video cells show a PNG found through
 * getCacheIMGPath and written by saveBitmap, while other files load by URL through Glide. Entering
 * or leaving edit mode empties delList, taps toggle single URLs in it, and doQuanXuan adds every
 * file.
 */
package com.prirevia.anywhere.filelist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prirevia.anywhere.R;
import com.prirevia.anywhere.mainactivity.AnyWhereFileListActivity;
import com.prirevia.prirevia360star.filelist.FileModel;
import com.prirevia.prirevia360star.tool.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The camera's files in a grid: a date header across the row (itemType 1), then a cell per file.
 * In edit mode a tap selects a file; delList holds the URLs of the selected files.
 */
public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image URLs in insertion order. As a set, it gains no duplicates when a file is tapped and
     * then select-all is used.
     */
    public final Set<String> delList = new LinkedHashSet<>();
    /**
     * The caller's list is kept rather than copied, so its later changes appear after a notify
     * call.
     */
    private final List<FileModel> mData;
    private final AnyWhereFileListActivity mActivity;
    private boolean mEditMode;

    public FileListAdapter(List<FileModel> data, AnyWhereFileListActivity activity) {
        mData = data;
        mActivity = activity;
    }

    public List<FileModel> getData() {
        return mData;
    }

    /** Where a video's thumbnail is kept: one file per URL in the app's cache. */
    public String getCacheIMGPath(FileModel model) {
        // The MD5 of the URL gives a fixed file name, so the same video always maps to the same
        // PNG under the cache's image folder.
        return new File(mActivity.getCacheDir(), "image" + File.separator + FileUtils.stringToMD5(model.getImageUrl()) + ".png").getPath();
    }

    /** Writes the bitmap as PNG; the path, or "" when there is no bitmap or the write fails. */
    public String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(path);
        // Creates the image folder on the first save; without it, opening the output stream would
        // fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            return "";
        }
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // Clearing on both entry and exit means a selection never carries over from one edit
        // session to the next.
        delList.clear();
        notifyDataSetChanged();
    }

    public void doQuanXuan() {
        for (FileModel model : mData) {
            // Headers are skipped, so only file URLs end up in delList.
            if (model.getItemType() == 0) {
                delList.add(model.getImageUrl());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers take every span. With 4 columns, a header fills its own row and the
                    // next file starts a new one.
                    return getItemViewType(position) == 1 ? ((GridLayoutManager) manager).getSpanCount() : 1;
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_file_list_date : R.layout.item_file_list;
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; no views are cached,
        // so each bind calls findViewById.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        FileModel model = mData.get(position);
        if (model.getItemType() == 1) {
            ((TextView) holder.itemView).setText(model.getDate());
            return;
        }
        final String url = model.getImageUrl();
        ((TextView) holder.itemView.findViewById(R.id.fileListItemName)).setText(model.getName());
        CheckBox check = holder.itemView.findViewById(R.id.fileListItemCheck);
        check.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        // The checked state comes from delList rather than from the recycled view, so reused cells
        // show the right state.
        check.setChecked(delList.contains(url));
        ImageView image = holder.itemView.findViewById(R.id.fileListItemImage);
        // Any URL containing ".mp4" anywhere, not only at its end, is treated as a video.
        if (url.contains(".mp4")) {
            // the thumbnail worker of the screen caches it; until then the cell stays blank
            String cachePath = getCacheIMGPath(model);
            if (FileUtils.isFileExist(cachePath)) {
                // The cached PNG is decoded on the UI thread each time the cell is bound.
                image.setImageBitmap(BitmapFactory.decodeFile(cachePath));
            } else {
                // Clears the recycled cell's previous image so it does not show another file's
                // thumbnail.
                image.setImageDrawable(null);
            }
        } else {
            Glide.with(mActivity).load(url).into(image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditMode) {
                    // remove returns false when the URL is absent, so one call toggles it: a
                    // present URL is removed and an absent one is added.
                    if (!delList.remove(url)) {
                        delList.add(url);
                    }
                    // The position is read at click time, because the cell may have moved since it
                    // was bound.
                    notifyItemChanged(holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }
}
