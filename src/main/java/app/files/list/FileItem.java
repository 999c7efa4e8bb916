/*
 * One list row: the path, a summary label and the modification time text.
 */
package app.files.list;

public class FileItem {
    public String path;
    public String info = "";
    public String date;
}
