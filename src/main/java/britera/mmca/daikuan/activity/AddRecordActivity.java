/*
 * Collects one payment record from the user and saves it. The settlement state starts from the
 * "flag" extra and can be changed through a menu. The date comes from a date picker, which also
 * stores its epoch milliseconds. saveRecord checks the three inputs, builds and saves a Tab2Model,
 * posts a RefreshEvent carrying the state and closes the screen.
 */
package britera.mmca.daikuan.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.util.DateDiffUtil;
import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.entity.RefreshEvent;
import britera.mmca.daikuan.entity.Tab2Model;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import commercial.loan.calculator.lpr.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class AddRecordActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_time)
    QMUIAlphaTextView tv_time;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_state)
    QMUIAlphaTextView tv_state;

    /**
     * 0 means the first menu entry (已结算, settled) and 1 the second; the same value is the menu
     * index, the flag written to the record and the value carried by the event.
     */
    private int stateFlag;
    /**
     * Milliseconds since the epoch for the start of the picked day in the default time zone. Only
     * the date picker callback sets it, so it stays 0 until a date is chosen.
     */
    private long selectedTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("添加");
        topbar.addRightTextButton("确定", R.id.topbar_right_btn).setOnClickListener(view -> {
            onSaveClick(view);
        });
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            onCloseClick(view);
        });

        // A missing extra defaults to 0, so the screen opens in the settled state unless the
        // caller passes 1.
        stateFlag = getIntent().getIntExtra("flag",0);
        if (stateFlag == 0) {
            tv_state.setText("已结算");
        }else {
            tv_state.setText("未结算");
        }
    }

    private void onSaveClick(View view){
        saveRecord();
    }

    private void onCloseClick(View view){
        finish();
    }

    /**
     * Both the state text and the date text route here, and the switch picks the dialog by view
     * id. RequiresApi N is needed because the date branch uses android.icu.util.Calendar, which
     * exists from API 24.
     */
    @OnClick({R.id.tv_state,R.id.tv_time})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {

        switch (view.getId()) {
            // 选择状态
            case R.id.tv_state:{
                String[] stateList={"已结算","未结算"};
                QMUIDialog.MenuDialogBuilder builder=new QMUIDialog.MenuDialogBuilder(context);
                // which is the tapped index in stateList, so 0 and 1 line up with the flag values
                // used in initViews.
                builder.addItems(stateList, (dialog, which) -> {
                    onStateSelected(stateList,dialog,which);
                });
                builder.show();
            }
            break;
            // 选择时间
            case R.id.tv_time:{
                //下面开始触发时间选择对话框。先获取Calendar 的实例,设置当前时间
                android.icu.util.Calendar calendar= android.icu.util.Calendar.getInstance();
                // The picker opens on today's year, month and day taken from the ICU calendar.
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero based, so 1 is added: year Y, month 2, day 5
                        // is shown as Y-3-5.
                        tv_time.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // The shown text is parsed back to get the timestamp; on a
                            // ParseException the stack trace is printed and selectedTime keeps its
                            // previous value.
                            selectedTime = sdf.parse(tv_time.getText().toString()).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, calendar.get(android.icu.util.Calendar.YEAR), calendar.get(android.icu.util.Calendar.MONTH),
                        calendar.get(android.icu.util.Calendar.DAY_OF_MONTH)).show();
            }
            break;
        }
    }

    private void onStateSelected(String[] stateList,DialogInterface dialog,int which){
        // Storing the index keeps stateFlag in step with the visible label.
        stateFlag = which;
        tv_state.setText(stateList[which]);
        dialog.dismiss();
    }

    private void saveRecord(){
        // Checks run in the order title, date, amount. The first empty one shows its message and
        // ends the save before any record is built.
        if (TextUtils.isEmpty(et_title.getText().toString())) {
            showMessage(topbar,"请填入名称");
            return;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            showMessage(topbar,"请填入结算日期");
            return;
        }
        if (TextUtils.isEmpty(et_money.getText().toString())) {
            showMessage(topbar,"请填入金额");
            return;
        }

        Tab2Model model = new Tab2Model();
        model.flag = stateFlag;
        model.title = et_title.getText().toString();
        // The overdue or early text is filled only for settled records; unsettled ones leave
        // lateDay unset.
        if (stateFlag == 0) {
            // 已结算，计算提前或逾期
            float day = DateDiffUtil.daysSince(selectedTime);
            // A positive result is labelled overdue. Zero or negative is labelled early with the
            // sign dropped, so -3.0 becomes 提前：3.0天, with the float printed with its ".0".
            if (day > 0) {
                model.lateDay = "逾期：" + day + "天";
            } else {
                model.lateDay = "提前：" + Math.abs(day) + "天";
            }
        }
        model.payTime = selectedTime;
        model.money = et_money.getText().toString();
        model.save();

        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        // The event carries the record's state flag and is posted after the save and before
        // finish.
        EventBus.getDefault().post(new RefreshEvent(stateFlag));
        finish();
    }

}
