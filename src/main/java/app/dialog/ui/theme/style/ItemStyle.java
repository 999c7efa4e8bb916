package app.dialog.ui.theme.style;

/**
 * The look of a ListDialog's rows; the dialog only keeps it, and the menus pass none.
 */
public class ItemStyle {
}
