/*
 * Supplies the rows of an Android list of files and folders. Each FileItem's path picks the icon
 * from whether it is a directory and from its extension, its last path segment becomes the name,
 * and its date and info fill the second line. Rows are recycled through a ViewHolder kept in each
 * view's tag. The public selectMode flag is read on every getView call and decides whether file
 * checkboxes show, while folders never show one.
 */
package app.files.list;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.xuexiang.xui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class FileAdapter extends BaseAdapter
{

    public LayoutInflater inflater;


    public boolean selectMode;
    public ArrayList<FileItem> items=new ArrayList<>();
    public Context context;

    public FileAdapter(Context context, ArrayList<FileItem> items) {

        inflater = LayoutInflater.from(context);
        this.context = context;
        // The caller's list is held by reference, replacing the empty initializer list, so rows
        // read whatever that list holds when they are drawn.
        this.items = items;
        this.selectMode = false;

    }

    public class ViewHolder
    {
        public CheckBox checkBox;
        public TextView nameView;
        public TextView timeView;
        public ImageView icon;

    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position doubles as the id, so an id follows the slot rather than the file when the
        // list changes.
        return i;
    }


    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once and cached in the tag, which lets the branch below skip
        // findViewById.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.listview_items, parent, false);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.icon = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
         Objects.requireNonNull(items.get(position));

        // A recycled row keeps its old checked state, so it is cleared to stop one file inheriting
        // another's check.
        holder.checkBox.setChecked(false);

        if (new File(items.get(position).path).isDirectory())
        {
            holder.icon.setImageResource(R.drawable.ic_folder);
            holder.checkBox.setVisibility(View.GONE);
        }
        else
        {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Matching ignores case, so "PHOTO.JPG" still gets the image branch.
            if (getExtension(items.get(position).path).equalsIgnoreCase("zip"))
            {
                holder.icon.setImageResource(R.drawable.ic_zip);
            }
            else if (getExtension(items.get(position).path).equalsIgnoreCase("jpg")||
                    getExtension(items.get(position).path).equalsIgnoreCase("png")||
                    getExtension(items.get(position).path).equalsIgnoreCase("gif")||
                    getExtension(items.get(position).path).equalsIgnoreCase("jpeg"))
            {
                // Glide fills the icon from the file path, showing ic_photo until the image is
                // ready.
                Glide.with(context)
                        .asDrawable()
                        .load(items.get(position).path)
                        .placeholder(R.drawable.ic_photo)
                        .into(holder.icon);
            }
            //apk
            else if (getExtension(items.get(position).path).equalsIgnoreCase("apk"))
            {
                holder.icon.setImageResource(R.drawable.ic_apk);
            }
            //audio
            else if (getExtension(items.get(position).path).equalsIgnoreCase("wav") ||
                    getExtension(items.get(position).path).equalsIgnoreCase("mp3") ||
                    getExtension(items.get(position).path).equalsIgnoreCase("m4a")||
                    getExtension(items.get(position).path).equalsIgnoreCase("mp4"))
            {
                holder.icon.setImageResource(R.drawable.ic_audio);
            }
            //file
            else
            {
                holder.icon.setImageResource(R.drawable.ic_file);
            }
        }
        // Shows the text after the last "/", e.g. "/sdcard/a/b.txt" gives "b.txt". Split drops
        // trailing empty strings, so "/sdcard/a/" gives "a".
        holder.nameView.setText(items.get(position).path.split("/")[items.get(position).path.split("/").length-1]);

        holder.timeView.setText(items.get(position).date+"   "+items.get(position).info);
        // This overrides the VISIBLE set above for files, so checkboxes appear only for files and
        // only in select mode.
        if (!selectMode)
            holder.checkBox.setVisibility(View.GONE);
        return convertView;
    }

    public final String getExtension(String path)
    {
        // Returns the text after the last dot. "/sdcard/README" comes back whole, and "/a.b/file"
        // gives "b/file", so both fall to the generic file icon.
        return path.split("\\.")[path.split("\\.").length-1];
    }
}
