/*
 * Immutable triple of strings set once in the constructor. With no setters, a different template
 * needs a new instance.
 */
package com.prirevia.prirevia360star.obj;

/**
 * One scene template of an anywhere camera (app.PM.templateList): the name sent as "template" and
 * its display names.
 */
public class WSTemplate {
    private final String templateName;
    private final String displayNameZh;
    private final String displayNameEn;

    /**
     * Arguments are stored as given, nulls included, in the order template name, displayNameZh,
     * displayNameEn.
     */
    public WSTemplate(String templateName, String displayNameZh, String displayNameEn) {
        this.templateName = templateName;
        this.displayNameZh = displayNameZh;
        this.displayNameEn = displayNameEn;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getDisplayNameZh() {
        return displayNameZh;
    }

    public String getDisplayNameEn() {
        return displayNameEn;
    }
}
