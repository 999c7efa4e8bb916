package com.android.king.fileselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the file selector library's FileSelectorActivity: lists the folders and the files
 * of the types asked for ("file_type", e.g. "audio") under "file_root" (the external storage when
 * empty); a tap on a folder opens it, a tap on a file returns its path as "file_path_list".
 */
public class FileSelectorActivity extends Activity {
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "m4a", "aac", "amr", "ogg", "flac");

    public ListView listView;
    public final List<File> files = new ArrayList<>();
    public ArrayList<String> fileTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        fileTypes = getIntent().getStringArrayListExtra("file_type");
        String root = getIntent().getStringExtra("file_root");
        File folder = root == null || root.isEmpty() ? Environment.getExternalStorageDirectory() : new File(root);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                show(file);
            } else {
                ArrayList<String> paths = new ArrayList<>(Collections.singletonList(file.getAbsolutePath()));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("file_path_list", paths));
                finish();
            }
        });
        show(folder);
    }

    public void show(File folder) {
        setTitle(folder.getAbsolutePath());
        files.clear();
        File[] children = folder.listFiles();
        List<String> names = new ArrayList<>();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory() || isWanted(child.getName())) {
                    files.add(child);
                    names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
                }
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    public boolean isWanted(String name) {
        if (fileTypes == null || fileTypes.isEmpty()) {
            return true;
        }
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return fileTypes.contains("audio") && AUDIO.contains(extension);
    }
}
