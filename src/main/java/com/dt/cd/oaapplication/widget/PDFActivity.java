/*
 * Downloads a fixed PDF into the external storage root as "pact.adf" and, once the file is saved,
 * renders it in the PDFView. Rendering opens at page index 2 with annotations drawn, and this
 * activity receives page changes. A failed download is logged and reported with a short toast.
 */
package com.dt.cd.oaapplication.widget;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.cd.oaapplication.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

public class PDFActivity extends AppCompatActivity implements OnPageChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        final PDFView pdfView = findViewById(R.id.pdfView);
        // FileCallBack writes the response body to the given directory and file name before
        // onResponse receives the File.
        OkHttpUtils.get().url("http://192.168.0.165/oa/Public/images/pactPDF/1814DTFDC20190000001.pdf").build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), "pact.adf") {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("PDFActivity", "PDF download failed", e);
                Toast.makeText(PDFActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            // Download progress is not shown.
            @Override
            public void inProgress(float progress) {
            }

            @Override
            public void onResponse(File response) {
                // defaultPage takes a zero-based index, so 2 opens the third page.
                pdfView.fromFile(response)
                        .defaultPage(2)
                        .onPageChange(PDFActivity.this)
                        .enableAnnotationRendering(true)
                        .load();
            }
        });
    }

    /**
     * Registered through onPageChange, but page changes have no effect.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
