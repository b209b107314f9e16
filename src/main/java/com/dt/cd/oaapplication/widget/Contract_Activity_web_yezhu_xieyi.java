/*
 * Edits three agreement fields backed by the shared Contract_Activity.objket_yezhu object: two are
 * typed and one is chosen through Contract_Activity_web_deta_EditText. onCreate restores A8, A9
 * and A10 into the views, and every keystroke or editor result reruns jisuan to recount the filled
 * fields. Saving needs all three non-empty. It writes them back to A8/A9/A10 and finishes with
 * result code 5, returning the first field and the counts as extras.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;

public class Contract_Activity_web_yezhu_xieyi extends Activity {
    private Toolbar  toolbar;
    private TextView textView_baocun;
    private TextView text1,text2;
    private TextView textView3;
    private EditText editText1,editText2;
    /**
     * Recomputed by jisuan and returned as strings in the "bi_" and "xuan_" extras.
     */
    int filledCount=0;
    int filledCountSecond=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_xieyi);
        // Must follow setContentView. It gives each non-EditText view under the root a
        // keyboard-hiding touch listener.
        setupUI(findViewById(R.id.activity_sign), Contract_Activity_web_yezhu_xieyi.this);
        text2=(TextView)findViewById(R.id.text2);
        text1=(TextView)findViewById(R.id.text1);
        textView_baocun=(TextView)findViewById(R.id.toolbar_y);
        toolbar=(Toolbar)findViewById(R.id.toolbar_s);
        textView3=(TextView)findViewById(R.id.textView3);
        editText1=(EditText) findViewById(R.id.EditText1);
        editText2=(EditText) findViewById(R.id.EditText2);

        // The extras take text1, text2 and the counters as jisuan last left them, and they match
        // the current fields because every edit reruns it. "bi" and "xuan" carry the remaining
        // count, and "bi_" and "xuan_" the filled count; for example, all three filled gives "0"
        // and "3".
        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText1.getText().toString().length()>0&&editText2.getText().toString().length()>0
                &&textView3.getText().toString().length()>0){
                    Contract_Activity.objket_yezhu.setA8(editText1.getText().toString());
                    Contract_Activity.objket_yezhu.setA9(editText2.getText().toString());
                    Contract_Activity.objket_yezhu.setA10(textView3.getText().toString());
                    Intent intent=new Intent();
                    intent.putExtra("name",editText1.getText().toString());
                    intent.putExtra("xuan",text1.getText().toString());
                    intent.putExtra("bi",text2.getText().toString());
                    intent.putExtra("xuan_",filledCountSecond+"");
                    intent.putExtra("bi_",filledCount+"");
                    setResult(5,intent);
                    finish();
                }else{
                    // If any field is empty, nothing is written and the screen stays open.
                    Toast.makeText(Contract_Activity_web_yezhu_xieyi.this,"请填写必填项目",Toast.LENGTH_LONG).show();
                }

            }
        });
        // Opens the shared editor with request code 1, passing the current text in "nr". The reply
        // fills textView3 in onActivityResult.
        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Contract_Activity_web_yezhu_xieyi.this,Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name","买卖合同/租赁合同");
                intent.putExtra("type","1");
                intent.putExtra("code","1");
                intent.putExtra("nr",textView3.getText());
                startActivityForResult(intent,1);



            }
        });
        // Back navigation finishes without saving or setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each keystroke reruns jisuan, so the remaining count and the save color follow the
        // typing.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each getter must return non-null because length() is called on it. setText here fires
        // the watchers registered above, so jisuan already runs once per restored EditText.
        if(Contract_Activity.objket_yezhu.getA8().length()>0){
            editText1.setText(Contract_Activity.objket_yezhu.getA8());
        }
        if(Contract_Activity.objket_yezhu.getA9().length()>0){
            editText2.setText(Contract_Activity.objket_yezhu.getA9());
        }
        if(Contract_Activity.objket_yezhu.getA10().length()>0){
            textView3.setText(Contract_Activity.objket_yezhu.getA10());
        }
        // Covers textView3, which has no watcher, and the case where nothing was restored.
        jisuan();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with result code 1 updates the field; any other result leaves it unchanged.
        if (requestCode==1&&resultCode==1){
            String value=data.getStringExtra("sell");
            textView3.setText(value);
            jisuan();
        }

    }
    /**
     * Recurses through the whole tree, skipping EditTexts so tapping them keeps the keyboard.
     * Returning false lets each view still handle the touch.
     */
    public void setupUI(View view, final Activity activity) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {
                    }
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    /**
     * Throws NullPointerException when no view has focus; setupUI's listener catches it.
     */
    private static void closeInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
  // Counts the filled fields, shows how many remain and highlights the save button when all are filled.
  private void jisuan(){
      filledCount=0;
      filledCountSecond=0;
      // Counts down from 3, e.g. only editText1 filled gives "2". With none filled, text2 shows
      // "3".
      int a=3;
      text2.setText(a+"");
      if (editText1.getText().toString().length()>0){filledCount=filledCount+1;
          a=a-1;
          text2.setText(a+"");}
      if (editText2.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}
      if (textView3.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}

      // Repeats the same count into text1 and filledCountSecond, so text1 ends equal to text2.
      a=3;
      text1.setText(a+"");
      if (editText1.getText().toString().length()>0){filledCountSecond=filledCountSecond+1;
          a=a-1;
          text1.setText(a+"");}
      if (editText2.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
      if (textView3.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}

      // Only a full count of 3 turns the save label blue; anything lower turns it grey.
      if(filledCount==3){
          textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
      }else {
          textView_baocun.setTextColor(Color.parseColor("#cccccc"));}

  }
}
