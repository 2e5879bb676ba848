// Stands in for the kotlin-android-extensions view properties of layout fragment_house_loan1.
package kotlinx.android.synthetic.main.fragment_house_loan1

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import britera.mmca.daikuan.view.PieChartView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import commercial.loan.calculator.lpr.R

/**
 * Unlike the plugin's properties, which cache each view per activity and also exist on fragments,
 * these call findViewById on every read.
 */
val Activity.topbar: QMUITopBarLayout get() = findViewById(R.id.topbar)
val Activity.pie: PieChartView get() = findViewById(R.id.pie)
val Activity.type1: TextView get() = findViewById(R.id.type1)
val Activity.type2: TextView get() = findViewById(R.id.type2)
val Activity.tvQixian: TextView get() = findViewById(R.id.tvQixian)
val Activity.tvHuankuanDate: TextView get() = findViewById(R.id.tvHuankuanDate)
val Activity.confirm: TextView get() = findViewById(R.id.confirm)
val Activity.etJine: EditText get() = findViewById(R.id.etJine)
val Activity.etLilv: EditText get() = findViewById(R.id.etLilv)
val Activity.etZhekou: EditText get() = findViewById(R.id.etZhekou)
val Activity.tvMeiqiTitle: TextView get() = findViewById(R.id.tvMeiqiTitle)
val Activity.tvZongJine: TextView get() = findViewById(R.id.tvZongJine)
val Activity.tvQishu: TextView get() = findViewById(R.id.tvQishu)
val Activity.tvMeiqi: TextView get() = findViewById(R.id.tvMeiqi)
