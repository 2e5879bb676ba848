/*
 * Estimates wallpaper for a room from its length, width and height, the roll spec and the unit
 * price. onClick checks the inputs and sums the four wall areas with DecimalMath string
 * arithmetic. It turns that area into a whole number of rolls, rounded up, and a total price, then
 * opens ResultActivity with type 2 and the two result strings. initViews also places banners in
 * the two banner containers.
 */
package britera.mmca.daikuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import britera.mmca.daikuan.util.DecimalMath;
import britera.mmca.daikuan.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import commercial.loan.calculator.lpr.R;

public class BizhiActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_long)
    EditText etLong;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_guige)
    EditText etGuige;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizhi;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("壁纸计算");
        topbar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });

        showBanners(bannerView,bannerView2);
    }

    private void onBackClick(View view){
        finish();
    }

    private void showLengthError(){
        showMessage(topbar,"请输入房间长度");
    }

    private void showWidthError(){
        showMessage(topbar,"请输入房间宽度");
    }

    private void showHeightError(){
        showMessage(topbar,"请输入房间高度");
    }

    private void showSpecError(){
        showMessage(topbar,"请输入壁纸规格");
    }

    private void showPriceError(){
        showMessage(topbar,"请输入壁纸单价");
    }

    @OnClick({R.id.calculate})
    public void onClick() {
        // Length, width, height and spec may be decimals. They are parsed only to reject zero.
        if (TextUtils.isEmpty(etLong.getText().toString()) || DecimalMath.compare(etLong.getText().toString(), "0") == 0) {
            topbar.post(() -> {
                showLengthError();
            });
            return;
        }
        if (TextUtils.isEmpty(etWidth.getText().toString()) || DecimalMath.compare(etWidth.getText().toString(), "0") == 0) {
            topbar.post(() -> {
                showWidthError();
            });
            return;
        }
        if (TextUtils.isEmpty(etHeight.getText().toString()) || DecimalMath.compare(etHeight.getText().toString(), "0") == 0) {
            topbar.post(() -> {
                showHeightError();
            });
            return;
        }
        if (TextUtils.isEmpty(etGuige.getText().toString()) || DecimalMath.compare(etGuige.getText().toString(), "0") == 0) {
            topbar.post(() -> {
                showSpecError();
            });
            return;
        }
        // Price is only checked for emptiness, so a price of 0 is accepted.
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            topbar.post(() -> {
                showPriceError();
            });
            return;
        }

        String areaMianji1 = DecimalMath.multiply(etHeight.getText().toString(), etWidth.getText().toString());
        String areaMianji2 = DecimalMath.multiply(etHeight.getText().toString(), etLong.getText().toString());
        // Walls come in opposite pairs, so the area is 2 × height × width + 2 × height × length. A
        // 4 by 3 room that is 2.5 high gives 15 + 20 = 35.
        String areaMianji3 = DecimalMath.add(DecimalMath.multiply(areaMianji1, "2"), DecimalMath.multiply(areaMianji2, "2"));

        String juanNum;
        String zhangfu;
        int g1 = DecimalMath.compare(areaMianji3, etGuige.getText().toString());
        // A compare result under 1 covers an area that does not exceed one roll's spec; the total
        // is then the unit price unchanged.
        if (g1 < 1) {
            // 按一卷算
            juanNum = "1卷";
            zhangfu = etPrice.getText().toString()+"元";
        }else {
            // 通过面积除以规格 算出卷数
            String z = DecimalMath.divide(areaMianji3, etGuige.getText().toString());
            // Any fractional part adds one roll. 35 over a spec of 5.3 is about 6.6, whose integer
            // part is 6, so 7 rolls are needed.
            boolean isxiaoshu = DecimalMath.hasFraction(z);
            String s = DecimalMath.integerPart(z);
            if (isxiaoshu) {
                s = DecimalMath.add(s,"1");
            }

            juanNum = s;
            juanNum = juanNum + "卷";
            // The total is the price times the rounded-up roll count at scale 0; a unit price of
            // 50 and 7 rolls give 350元.
            zhangfu = DecimalMath.multiplyWithScale(etPrice.getText().toString(),s,0)+"元";
        }
        String[] dataList = new String[]{juanNum,zhangfu};
        Intent intent = new Intent(context,ResultActivity.class);
        // The list extra holds the roll count first and the total price second.
        intent.putExtra("type",2);
        intent.putExtra("list",dataList);
        startActivity(intent);
    }
}
