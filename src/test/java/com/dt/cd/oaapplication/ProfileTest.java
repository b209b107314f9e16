/*
 * Robolectric tests that drive the personal profile screens against the server returned by
 * Host.connect, then check both what each screen shows and the parameters of the requests it
 * sends. Each test logs in as 100001 and clears the recorded requests first. It then opens a
 * screen, waits through Host for its data, clicks views and reads back the latest request recorded
 * under a key. Many edits go through a shared editor screen, filled in its R.id.write field and
 * saved by type(). The static helpers are not private, so code in the same package can call them
 * too.
 */
package com.dt.cd.oaapplication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dt.cd.oaapplication.pictures_to_view.PhotoViewActivity;
import com.dt.cd.oaapplication.widget.BaseMessageActivity;
import com.dt.cd.oaapplication.widget.CallDataActivity;
import com.dt.cd.oaapplication.widget.HomeDataActivity;
import com.dt.cd.oaapplication.widget.OtherDataActivity;
import com.dt.cd.oaapplication.widget.PersonalActivity;
import com.dt.cd.oaapplication.widget.PersonalActivity_Number;
import com.dt.cd.oaapplication.widget.StudyDataActivity;
import com.dt.cd.oaapplication.widget.data.CompletionActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.dt.cd.oaapplication.widget.shebao.EntryNotesActivity;
import com.dt.cd.oaapplication.widget.shebao.EntryNotesDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My personnel file, my credit score, bank-card supplement, onboarding notes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Server whose recorded requests the assertions read; each test starts with a fresh value from
     * Host.connect.
     */
    private OaServer server;

    /**
     * Clearing after the login keeps the login calls out of exact counts, such as the single
     * request expected in otherInfoIsSentOnlyWhenEveryQuestionIsAnswered.
     */
    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        SessionTest.login("100001", "123456");
        server.clearRequests();
    }

    static Activity open(Class<?> screen) {
        // The intent carries no extras, so only screens that need none can be opened this way.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * A fixed 1080x1920 EXACTLY measure and layout pass makes a RecyclerView create its visible
     * rows; without it getChildAt on the list returns null.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first list inside the view, laid out so that its rows exist. */
    static RecyclerView list(View view) {
        // Depth-first, in child order: the first RecyclerView met is laid out and returned, lists
        // nested deeper are never reached, and null comes back when the tree holds none.
        if (view instanceof RecyclerView) {
            layout(view);
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        // The cast means the id must name a TextView or a subclass such as EditText; an id missing
        // from the tree fails with a NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static OaServer.Req last(OaServer server, String key) {
        // reduce((a, b) -> b) keeps the last match in recorded order, so repeated calls to one key
        // yield the newest; with no match the AssertionError names the key.
        return server.requests().stream().filter(r -> r.key.equals(key)).reduce((a, b) -> b)
                .orElseThrow(() -> new AssertionError("no request " + key));
    }

    /** Waits for a request to the key whose parameter has the value, and returns it. */
    static OaServer.Req awaitRequest(OaServer server, String key, String param, String value) throws Exception {
        // Waits for one matching request, then returns the newest request under the key, which is
        // the match unless a later call to the same key has been recorded.
        Host.awaitRequest(r -> r.key.equals(key) && value.equals(r.params.get(param)), 1);
        return last(server, key);
    }

    private void type(Activity editor, String text) throws Exception {
        ((EditText) editor.findViewById(R.id.write)).setText(text);
        editor.findViewById(R.id.save).performClick();
        // Idling the main looper runs what the save click posted, so toasts and screen finishes
        // can be checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personnelFileShowsTheStateAndSavesAnEditedField() throws Exception {
        Activity personal = open(PersonalActivity.class);
        Host.awaitRequests(1);
        assertEquals("张三", text(personal, R.id.cat_title));
        assertEquals("96", text(personal, R.id.tv_number));
        assertEquals("未完善", text(personal, R.id.other));

        // rl_1 opens BaseMessageActivity; its rl6 row opens the editor already holding the height
        // 175, and saving 176 must close the editor and send height=176.
        personal.findViewById(R.id.rl_1).performClick();
        Activity base = Host.next(personal);
        assertTrue(base instanceof BaseMessageActivity);
        Host.await(() -> "175".equals(text(base, R.id.height)));
        assertEquals("群众", text(base, R.id.politics));
        base.findViewById(R.id.rl6).performClick();
        Activity editor = Host.next(base);
        assertEquals("175", ((EditText) editor.findViewById(R.id.write)).getText().toString());
        type(editor, "176");
        Host.await(editor::isFinishing);
        assertEquals("176", last(server, "AppN/User/changeInfo").params.get("height"));
    }

    @Test
    public void bankCardIsSavedOnlyAfterTheCardCheck() throws Exception {
        // rl3 edits the first card and rl11 the second; each save has to get past the card check
        // before changeInfo is sent.
        Activity home = open(HomeDataActivity.class);
        Host.await(() -> "6222020200112233445".equals(text(home, R.id.sex)));
        home.findViewById(R.id.rl3).performClick();
        Activity editor = Host.next(home);
        // Cleared after the home screen has loaded, so the count below sees only what the saves
        // send.
        server.clearRequests();
        type(editor, "");
        assertEquals("保存不能为空", ShadowToast.getTextOfLatestToast());

        type(editor, "6222020200000000000");
        awaitToast("卡号认证失败,必须是工商银行卡号，请重试");
        assertEquals("张三", last(server, "AppN/User/verifyCard").params.get("name"));
        // Exactly one request since the clear: the failed verifyCard. So neither the empty save
        // nor the rejected card sent changeInfo.
        assertEquals(1, server.requests().size());

        type(editor, "6222020200112233446");
        Host.await(editor::isFinishing);
        assertEquals("6222020200112233446", last(server, "AppN/User/changeInfo").params.get("icard"));

        home.findViewById(R.id.rl11).performClick();
        Activity second = Host.next(home);
        type(second, "6222020200112233446");
        Host.await(second::isFinishing);
        // The second card field saves under icard_v2 alone, with no icard key in the same request.
        Map<String, String> saved = last(server, "AppN/User/changeInfo").params;
        assertEquals("6222020200112233446", saved.get("icard_v2"));
        assertFalse(saved.containsKey("icard"));
    }

    @Test
    public void contactDataOffersTheOtherNumberForEditing() throws Exception {
        Activity contact = open(CallDataActivity.class);
        Host.awaitRequests(1);
        contact.findViewById(R.id.rl8).performClick();
        Activity editor = Host.next(contact);
        assertEquals("13900001001", ((EditText) editor.findViewById(R.id.write)).getText().toString());
    }

    @Test
    public void educationPhotoIsUploadedAndTheSchoolIsRequired() throws Exception {
        Activity study = open(StudyDataActivity.class);
        Host.await(() -> "四川大学".equals(text(study, R.id.age)));
        // The permissions are granted before the click, so the upload row starts the image picker
        // instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        list(study.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.imgupload_img1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker intent is captured and answered with one ImageItem pointing at an empty temp
        // file, using ImagePicker's own result code and extra.
        Intent pick = shadowOf(study).getNextStartedActivity();
        ImageItem photo = new ImageItem();
        photo.path = File.createTempFile("diploma", ".jpg").getPath();
        ArrayList<ImageItem> picked = new ArrayList<>(Collections.singletonList(photo));
        shadowOf(study).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        awaitToast("上传成功!");
        // The upload request must carry exactly one file part, named "file".
        assertEquals(Collections.singletonList("file"), last(server, "AppN/User/uplaodeduca").files);

        // tv_Bianji is clicked three times: the empty school must be refused with a toast, and
        // once the school is filled in again, changeInfo carries the stored educa_photo path.
        study.findViewById(R.id.tv_Bianji).performClick();
        ((EditText) study.findViewById(R.id.age)).setText("");
        study.findViewById(R.id.tv_Bianji).performClick();
        assertEquals("请填写毕业院校", ShadowToast.getTextOfLatestToast());
        ((EditText) study.findViewById(R.id.age)).setText("四川大学");
        study.findViewById(R.id.tv_Bianji).performClick();
        assertEquals("Public/images/educa/100001.jpg", Host.awaitRequest("AppN/User/changeInfo").params.get("educa_photo"));
    }

    @Test
    public void otherInfoIsSentOnlyWhenEveryQuestionIsAnswered() throws Exception {
        // Started with the type and wanshan extras directly, since open() cannot add extras.
        Activity other = Host.start(new Intent(RuntimeEnvironment.getApplication(), OtherDataActivity.class)
                .putExtra("type", "Personal").putExtra("wanshan", "未完善"));
        ListView rows = other.findViewById(R.id.listView);
        Host.await(() -> rows.getAdapter() != null);
        other.findViewById(R.id.button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The only recorded request is the one that loaded the list: an unanswered form shows a
        // dialog and sends nothing.
        assertEquals(1, server.requests().size());

        // getView(11, null, rows) builds a fresh row for position 11 and clicks its answer view.
        // The expected promise string holds twelve comma-terminated entries, with 1 at positions 0
        // and 11 and -1 at all others.
        rows.getAdapter().getView(11, null, rows).findViewById(R.id.OtherDataActivity_itme_shi).performClick();
        other.findViewById(R.id.button).performClick();
        awaitRequest(server, "AppN/User/changeInfo", "promise", "1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,1,");
    }

    @Test
    public void creditScoreListsTheRecordsAndOpensTheirPictures() throws Exception {
        Activity personal = open(PersonalActivity.class);
        // R.id.layout on the personal screen leads to PersonalActivity_Number. The details request
        // it sends has an empty userid, and the adapter holds two records, the first showing -2.
        personal.findViewById(R.id.layout).performClick();
        Activity score = Host.next(personal);
        assertTrue(score instanceof PersonalActivity_Number);
        Host.await(() -> "96".equals(text(score, R.id.tv_number)));
        assertEquals("", last(server, "AppN/User/details").params.get("userid"));
        RecyclerView rows = list(score.findViewById(R.id.RecyclerView));
        assertEquals(2, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        assertEquals("-2", text(rows.getChildAt(0), R.id.tv_3));

        // tv_5 on the first record starts PhotoViewActivity; only the first url and its ending are
        // checked.
        rows.getChildAt(0).findViewById(R.id.tv_5).performClick();
        Intent photos = Host.nextIntent(score);
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertTrue(photos.getStringArrayListExtra("urls").get(0).endsWith("oa/Public/images/credit/1.jpg"));
    }

    @Test
    public void bankCardSupplementSavesTheCards() throws Exception {
        Activity completion = open(CompletionActivity.class);
        Host.await(() -> text(completion, R.id.msg).contains("工商银行卡"));
        // tv_edit comes first so the card fields can be changed. With icard cleared, the save is
        // refused by a toast; with both cards filled, save_cdata is sent.
        completion.findViewById(R.id.tv_edit).performClick();
        TextView icard = completion.findViewById(R.id.icard);
        icard.setText("");
        completion.findViewById(R.id.tv_preservation).performClick();
        assertEquals("银行卡必须填写一个", ShadowToast.getTextOfLatestToast());

        icard.setText("6222020200112233447");
        ((TextView) completion.findViewById(R.id.icard_v2)).setText("6222020200112233448");
        completion.findViewById(R.id.tv_preservation).performClick();
        awaitToast("保存成功");
        assertEquals("6222020200112233448", last(server, "AppN/User/save_cdata").params.get("icard_v2"));
    }

    @Test
    public void onboardingNotesAreSearchedAndRead() throws Exception {
        Activity notes = open(EntryNotesActivity.class);
        // The list is looked up again on each poll. Three notes load first; typing a search term
        // re-queries with name=社保 and leaves one row.
        Host.await(() -> list(notes.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        ((EditText) notes.findViewById(R.id.search)).setText("社保");
        Host.await(() -> list(notes.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("社保", last(server, "appN/Note/get_list").params.get("name"));
        list(notes.findViewById(R.id.recyclerView)).getChildAt(0).performClick();

        // Clicking that row opens the detail screen, which requests get_detail with id 2 and shows
        // its title.
        Activity detail = Host.next(notes);
        assertTrue(detail instanceof EntryNotesDetailActivity);
        Host.await(() -> "社保办理说明".equals(text(detail, R.id.title)));
        assertEquals("2", last(server, "appN/Note/get_detail").params.get("id"));
    }
}
