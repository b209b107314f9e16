/*
 * Reads an asset file as UTF-8 line by line and joins the lines with no separator, so line breaks
 * are dropped. If opening or reading fails, the text read so far is returned, which may be empty.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Reads a JSON file of the app's assets into a string. */
public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
