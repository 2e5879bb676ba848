/*
 * A floor estimator: calculate checks all five fields and works out with DecimalMath how many
 * boards cover the room. It rounds that count up, prices it, and hands both strings to
 * ResultActivity as type 3. Room sizes are in metres and board sizes in millimetres, so the room
 * area is scaled to square millimetres before dividing.
 */
package britera.mmca.daikuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import britera.mmca.daikuan.ad.AdActivity;
import britera.mmca.daikuan.util.DecimalMath;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

/**
 * Floor estimate: boards needed from the room size (m) and board size (mm), then total price.
 */
public class DibanActivity extends AdActivity {

    private QMUITopBarLayout topbar;
    private EditText etLong;
    private EditText etWidth;
    private EditText etBoardLong;
    private EditText etBoardWidth;
    private EditText etPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diban;
    }

    @Override
    protected void initViews() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle("地板计算");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        etLong = findViewById(R.id.et_long);
        etWidth = findViewById(R.id.et_width);
        etBoardLong = findViewById(R.id.et_board_long);
        etBoardWidth = findViewById(R.id.et_board_width);
        etPrice = findViewById(R.id.et_price);
        findViewById(R.id.calculate).setOnClickListener(v -> calculate());

        showBanners(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void calculate() {
        // Short-circuiting stops at the first empty or zero field, so only one message shows.
        // Rejecting zero also keeps the board area from ever being a zero divisor.
        if (isMissing(etLong, "请输入房间长度") || isMissing(etWidth, "请输入房间宽度")
                || isMissing(etBoardLong, "请输入地板长度") || isMissing(etBoardWidth, "请输入地板宽度")
                || isMissing(etPrice, "请输入地板单价")) {
            return;
        }
        // Room area in mm² over board area in mm², e.g. 5·4 m² = 20000000 / (1200·200) = 83.3.
        String roomArea = DecimalMath.multiply(DecimalMath.multiply(text(etLong), text(etWidth)), "1000000");
        String z = DecimalMath.divide(roomArea, DecimalMath.multiply(text(etBoardLong), text(etBoardWidth)));
        // The count is rounded up to whole boards: 83.33… has a fraction, so 83 becomes 84.
        String s = DecimalMath.integerPart(z);
        if (DecimalMath.hasFraction(z)) {
            s = DecimalMath.add(s, "1");
        }

        // The price is the unit price times the rounded board count, taken to whole yuan half up,
        // e.g. 35.5 × 84 gives 2982.
        String[] dataList = new String[]{s + "块", DecimalMath.multiplyWithScale(text(etPrice), s, 0) + "元"};
        Intent intent = new Intent(context, ResultActivity.class);
        // Type 3 picks the floor labels in ResultActivity, which match this two-item list in
        // order.
        intent.putExtra("type", 3);
        intent.putExtra("list", dataList);
        startActivity(intent);
    }

    /**
     * Shows the message when the field is empty or zero.
     */
    private boolean isMissing(EditText et, String message) {
        if (TextUtils.isEmpty(text(et)) || DecimalMath.compare(text(et), "0") == 0) {
            showMessage(topbar, message);
            return true;
        }
        return false;
    }

    private String text(EditText et) {
        return et.getText().toString();
    }
}
