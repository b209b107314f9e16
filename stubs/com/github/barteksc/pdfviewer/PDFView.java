// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): pages rendered by android.graphics.pdf.PdfRenderer into a scrolling column.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

/**
 * {@code fromFile(file)...load()} renders every page at the view's width into an ImageView in a
 * vertical list, scrolls to the default page (clamped to the last) and reports it to the
 * {@link OnPageChangeListener}; scrolling reports each page that comes to the top of the view.
 * PdfRenderer draws what it draws for display: annotation rendering cannot be switched.
 * A file the platform renderer cannot open (not a PDF, password-protected, or a host without the
 * renderer, such as Robolectric) leaves the view empty, reports no page and is logged.
 */
public class PDFView extends RelativeLayout {

    private final LinearLayout pages;
    private OnPageChangeListener pageListener;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                for (int i = 0; i < pages.getChildCount(); i++) {
                    if (pages.getChildAt(i).getBottom() > t) {
                        showPage(i);
                        return;
                    }
                }
            }
        };
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void showPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageChanged(page, pages.getChildCount());
            }
        }
    }

    private void load(File file, int defaultPage, OnPageChangeListener listener) {
        pages.removeAllViews();
        pageListener = listener;
        currentPage = -1;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            Log.e("PDFView", "cannot open " + file, e);
            return;
        }
        if (pages.getChildCount() == 0) {
            return;
        }
        final int page = Math.max(0, Math.min(defaultPage, pages.getChildCount() - 1));
        showPage(page);
        post(() -> ((ScrollView) pages.getParent()).scrollTo(0, pages.getChildAt(page).getTop()));
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        /** Accepted as the app asks; see the class note. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, onPageChangeListener);
        }
    }
}
