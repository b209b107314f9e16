/*
 * Adds or edits one signatory and hands the entry back through the result intent. It decides once
 * from the extras whether it is adding and whether to ask for a role. It prefills the fields when
 * editing. It checks the name, the phone and, where asked, the role before returning name, phone,
 * type and position.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.Utils;

/**
 * A signatory of Contract_Activity_web_signed. "laiyuan" is "signed" for a new one, answered with
 * result 1; otherwise it is the row's index, and the row ("name", "phone", "type") is edited and
 * answered with result 2 and "position". A house (房屋) or shop (商铺) contract ("type_title") also
 * asks for the role: 客户 "1", 房东 "2" or 经纪人 "3".
 */
public class Contract_Activity_web_signed_add extends Activity {
    /**
     * Position i holds the button for role code i + 1, so type1 is "1", type2 is "2" and type3 is
     * "3".
     */
    private static final int[] ROLES = {R.id.type1, R.id.type2, R.id.type3};
    private Intent intent;
    private EditText name, phone;
    private RadioGroup type;
    private boolean asksRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_signed_add);
        intent = getIntent();
        final boolean adding = "signed".equals(intent.getStringExtra("laiyuan"));
        String title = intent.getStringExtra("type_title");
        // Only titles containing 房屋 or 商铺 show the role group. Any other title, or none, hides it.
        asksRole = title != null && (title.contains("房屋") || title.contains("商铺"));
        ((Toolbar) findViewById(R.id.toolbar_s)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(adding ? "第" + intent.getStringExtra("list_size") + "签署方" : "修改签署方");
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        type = findViewById(R.id.type);
        type.setVisibility(asksRole ? View.VISIBLE : View.GONE);
        if (!adding) {
            name.setText(intent.getStringExtra("name"));
            phone.setText(intent.getStringExtra("phone"));
            String role = intent.getStringExtra("type");
            for (int i = 0; i < ROLES.length; i++) {
                // A stored role may be either the code or the button's text, so both "2" and the
                // second button's label select type2.
                if ((i + 1 + "").equals(role) || ((TextView) findViewById(ROLES[i])).getText().toString().equals(role)) {
                    type.check(ROLES[i]);
                }
            }
        }
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays 0 when no button is checked. That blocks saving only when the role is
                // asked for.
                int role = 0;
                for (int i = 0; i < ROLES.length; i++) {
                    if (type.getCheckedRadioButtonId() == ROLES[i]) {
                        role = i + 1;
                    }
                }
                if (name.getText().toString().trim().isEmpty()) {
                    Toast.makeText(Contract_Activity_web_signed_add.this, "请填写签署方姓名", Toast.LENGTH_LONG).show();
                } else if (!Utils.isMobileNumber(phone.getText().toString().trim())) {
                    Toast.makeText(Contract_Activity_web_signed_add.this, "请填写正确的手机号", Toast.LENGTH_LONG).show();
                } else if (asksRole && role == 0) {
                    Toast.makeText(Contract_Activity_web_signed_add.this, "请选择签署方身份", Toast.LENGTH_LONG).show();
                } else {
                    Intent data = new Intent();
                    data.putExtra("name", name.getText().toString().trim());
                    data.putExtra("phone", phone.getText().toString().trim());
                    // Without the role question the type is always sent as "1".
                    data.putExtra("type", asksRole ? role + "" : "1");
                    // When adding, this is the string "signed" rather than an index, so the caller
                    // must use the result code to tell an add from an edit.
                    data.putExtra("position", intent.getStringExtra("laiyuan"));
                    setResult(adding ? 1 : 2, data);
                    finish();
                }
            }
        });
    }
}
