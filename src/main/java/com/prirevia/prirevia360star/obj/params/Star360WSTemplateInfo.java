/*
 * Maps the templateinfo_query reply into three levels: the reply bean holds an AllTemplate, which
 * holds four fixed Template slots, each with two display names. The slots are named fields rather
 * than a list, so only the four builtin_template keys are read and any other key in all_template
 * has no field to land in.
 */
package com.prirevia.prirevia360star.obj.params;

import com.prirevia.prirevia360star.obj.base.Star360WSParamsBase;

/**
 * Reply of templateinfo_query: the camera's built-in scene templates with their display names.
 */
public class Star360WSTemplateInfo extends Star360WSParamsBase {
    /**
     * Null when the reply has no all_template object, so a chain of getters down to a slot needs a
     * null check at this level.
     */
    private AllTemplate all_template;

    public AllTemplate getAll_template() {
        return all_template;
    }

    public void setAll_template(AllTemplate all_template) {
        this.all_template = all_template;
    }

    /**
     * Static nested class, so it can be created without an outer instance, as a JSON mapper needs.
     */
    public static class AllTemplate {
        /**
         * Each slot stays null when its key is missing; a reply with only the first two templates
         * leaves slots 3 and 4 null.
         */
        private Template builtin_template_1;
        private Template builtin_template_2;
        private Template builtin_template_3;
        private Template builtin_template_4;

        public Template getBuiltin_template_1() {
            return builtin_template_1;
        }

        public void setBuiltin_template_1(Template builtin_template_1) {
            this.builtin_template_1 = builtin_template_1;
        }

        public Template getBuiltin_template_2() {
            return builtin_template_2;
        }

        public void setBuiltin_template_2(Template builtin_template_2) {
            this.builtin_template_2 = builtin_template_2;
        }

        public Template getBuiltin_template_3() {
            return builtin_template_3;
        }

        public void setBuiltin_template_3(Template builtin_template_3) {
            this.builtin_template_3 = builtin_template_3;
        }

        public Template getBuiltin_template_4() {
            return builtin_template_4;
        }

        public void setBuiltin_template_4(Template builtin_template_4) {
            this.builtin_template_4 = builtin_template_4;
        }
    }

    /**
     * One template's two names. The key here is display_name_cn, while WSTemplate names the
     * matching field displayNameZh.
     */
    public static class Template {
        /**
         * The accessors keep the underscores so the derived keys match display_name_cn and
         * display_name_en in the reply.
         */
        private String display_name_cn;
        private String display_name_en;

        public String getDisplay_name_cn() {
            return display_name_cn;
        }

        public void setDisplay_name_cn(String display_name_cn) {
            this.display_name_cn = display_name_cn;
        }

        public String getDisplay_name_en() {
            return display_name_en;
        }

        public void setDisplay_name_en(String display_name_en) {
            this.display_name_en = display_name_en;
        }
    }
}
