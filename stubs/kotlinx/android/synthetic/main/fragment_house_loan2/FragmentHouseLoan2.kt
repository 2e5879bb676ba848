// Stands in for the kotlin-android-extensions view properties of layout fragment_house_loan2.
package kotlinx.android.synthetic.main.fragment_house_loan2

import android.app.Activity
import android.widget.EditText
import britera.mmca.daikuan.view.PieChartView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import commercial.loan.calculator.lpr.R

/**
 * These too look the view up anew on each read, with no cache.
 */
val Activity.topbar: QMUITopBarLayout get() = findViewById(R.id.topbar)
val Activity.pieChart: PieChartView get() = findViewById(R.id.pieChart)
val Activity.etJine: EditText get() = findViewById(R.id.etJine)
val Activity.etLpr: EditText get() = findViewById(R.id.etLpr)
val Activity.etLprJidian: EditText get() = findViewById(R.id.etLprJidian)
