package com.kongzue.dialog.util;

/** Stand-in for Kongzue DialogV3: the themes and styles a dialog is given; they change nothing. */
public class DialogSettings {
    public enum THEME { LIGHT }

    public enum STYLE { STYLE_MIUI }
}
