/*
 * Keeps the cameras that answered a ping in a list keyed by serial number and shows each one as a
 * padded text row built in code. udpatePingItem merges each new answer into the list, and its
 * return value tells whether an existing row was replaced or a new one was appended. A tap marks
 * exactly one row as selected, and getSelectPing reports that row.
 */
package com.prirevia.anywhere.RecyclerViewAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirevia.anywhere.R;
import com.prirevia.prirevia360star.obj.PingResult;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cameras that answered the UDP ping, one row each (model, serial, IP). A tap selects a row;
 * langStr marks a camera that another client holds. Rows are added from the UDP thread.
 */
public class ConnectPingListAdapter extends RecyclerView.Adapter<ConnectPingListAdapter.ViewHolder> {
    public String langStr = "";
    /**
     * A copy-on-write list, so looping over it here while another thread appends cannot throw;
     * each add copies the whole array.
     */
    private final List<PingResult> mPingList = new CopyOnWriteArrayList<>();

    public PingResult getSelectPing() {
        for (PingResult p : mPingList) {
            if (p.isSel) return p;
        }
        // Null when no row has been tapped yet.
        return null;
    }

    // -1: a new camera was added; otherwise the index of the camera whose row was replaced.
    public int udpatePingItem(PingResult ping) {
        for (int i = 0; i < mPingList.size(); i++) {
            // Objects.equals lets a null serial match another null serial instead of throwing.
            if (Objects.equals(mPingList.get(i).getSn(), ping.getSn())) {
                // The new answer takes over the old entry's selection, so a fresh reply from the
                // selected camera does not unselect it.
                ping.isSel = mPingList.get(i).isSel;
                mPingList.set(i, ping);
                return i;
            }
        }
        mPingList.add(ping);
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(24, 24, 24, 24);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PingResult ping = mPingList.get(position);
        holder.text.setText(String.format("%s  %s  %s %s", ping.getModel(), ping.getSn(), ping.getIp(),
                ping.getClient_ip().isEmpty() ? "" : langStr));
        holder.text.setBackgroundResource(ping.isSel ? R.drawable.corners_btn_sel : R.drawable.corners_btn_unsel);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PingResult p : mPingList) {
                    // Compares identity: the clicked object is selected and every other one is
                    // cleared, so at most one row is ever selected.
                    p.isSel = p == ping;
                }
                // A full refresh is needed because the previously selected row must also change
                // its background.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPingList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
