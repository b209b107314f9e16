package com.dt.cd.oaapplication.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Appends a line of text to dir/name.txt, creating the folder when needed.
 */
public class FileoOperations {

    public static void writeData(String dir, String name, String data) {
        File folder = new File(dir);
        folder.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, name + ".txt"), true), "UTF-8")) {
            writer.write(data + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
