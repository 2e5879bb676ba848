/*
 * Turns a loan amount, term, annual rate, rate multiplier and first repayment month into a
 * repayment schedule with summary figures and a pie chart. Text edits, picker choices and the two
 * type toggles all funnel into calculate. calculate reads the fields through validateInput into
 * model, builds a fresh TopMortgageEntity and fills schedule through RepaymentCalculator. Confirm
 * validates with messages, recalculates, then hands schedule and mortgage as JSON to
 * HouseLoanDetailsActivity.
 */
package britera.mmca.daikuan.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import britera.mmca.daikuan.ad.AdActivity
import britera.mmca.daikuan.entity.HouseLoanModel
import britera.mmca.daikuan.entity.MortgageEntity
import britera.mmca.daikuan.entity.TopMortgageEntity
import britera.mmca.daikuan.util.RepaymentCalculator
import britera.mmca.daikuan.view.PieChartView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.NumberPicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import commercial.loan.calculator.lpr.R
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_house_loan1.*

@SuppressLint("SetTextI18n")
class HouseLoan1Activity : AdActivity(), View.OnClickListener {

    // 0 selects calculateEqualInstallment and 1 selects calculateEqualPrincipal; type1 and type2
    // clicks switch it.
    private var loanType: Int = 0
    // Null until the first calculate that passes validation; every later passing calculate
    // replaces it.
    private var mortgage: TopMortgageEntity? = null

    // Mutated in place by the date picker and used both as the picker's default and as the
    // schedule's first date.
    private var currentDate = DateEntity.today()
    private val model = HouseLoanModel()
    // Cleared and refilled by calculate; when validation fails it keeps the rows of the last
    // successful run.
    private val schedule: ArrayList<MortgageEntity> = arrayListOf()
    override fun getLayoutId(): Int {
        return R.layout.fragment_house_loan1
    }

    override fun initViews() {
        topbar.setTitle("公积金贷款")
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        // Two equal slices of weight 1 give the chart something to draw before any valid input
        // exists; calculate replaces them.
        pie.addSlice(PieChartView.Slice("贷款总利息",1, Color.rgb(255,145,37)))
        pie.addSlice(PieChartView.Slice("贷款总额",1, Color.WHITE))

        type1.setOnClickListener(this)
        type2.setOnClickListener(this)
        tvQixian.setOnClickListener(this)
        tvHuankuanDate.setOnClickListener(this)
        confirm.setOnClickListener(this)
        // One watcher serves all three fields, so every keystroke recalculates with silent
        // validation.
        val w = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = calculate()
        }
        etJine.addTextChangedListener(w)
        etLilv.addTextChangedListener(w)
        etZhekou.addTextChangedListener(w)
    }

    override fun onClick(view: View?) {
        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(etJine)
        if (view === type1) {
            loanType = 0
            type1.setBackgroundResource(R.drawable.bg_house_loan_left)
            type2.setBackgroundResource(R.drawable.bg_house_loan_right)
            calculate()
        } else if (view === type2) {
            loanType = 1
            type1.setBackgroundResource(R.drawable.bg_house_loan_left1)
            type2.setBackgroundResource(R.drawable.bg_house_loan_right1)
            calculate()
        } else if (view === tvQixian) {
            val picker = NumberPicker(activity)
            // Terms run 5 to 30 years in steps of 5, giving six choices.
            picker.setRange(5, 30, 5)
            if (tvQixian.length() > 0) {
                // The text only ever comes from this picker, so it parses as an Int.
                picker.setDefaultValue(tvQixian.text.toString().toInt())
            }
            picker.setOnNumberPickedListener { _, item ->
                tvQixian.text = item.toInt().toString()
                calculate()
            }
            picker.show()
        } else if (view === tvHuankuanDate) {
            val dateDialog = DatePicker(activity)
            dateDialog.wheelLayout.setDateMode(DateMode.YEAR_MONTH)
            val startDate = DateEntity.today()
            // The range spans 100 years either side of today, from January to December, so any
            // month in it can be picked.
            startDate.year = startDate.year - 100
            startDate.month = 1
            val endDate = DateEntity.today()
            endDate.year = endDate.year + 100
            endDate.month = 12
            dateDialog.wheelLayout.setRange(startDate, endDate)
            dateDialog.wheelLayout.setDefaultValue(currentDate)
            dateDialog.setOnDatePickedListener(object : OnDatePickedListener {
                override fun onDatePicked(year: Int, month: Int, day: Int) {
                    currentDate.year = year
                    currentDate.month = month
                    // Shown without zero padding, e.g. 2025-3; validation only checks that it is
                    // non-empty.
                    tvHuankuanDate.text = "${year}-${month}"
                    calculate()
                }
            })
            dateDialog.show()
        } else if (view === confirm) {
            if (validateInput(true)) return
            // Recalculates so the serialized schedule and mortgage match the fields as they are
            // now.
            calculate()
            val listStr = Gson().toJson(schedule)
            val topStr = Gson().toJson(mortgage)
            HouseLoanDetailsActivity.start(activity, listStr, topStr)
        }
    }

    private fun calculate() {
        if (validateInput(false)) return
        // Converts a percentage to a fraction, e.g. 4.9 becomes 0.049.
        val rate = model.lilv.toDouble() * 0.01
        // A non-numeric multiplier falls back to 1.0; e.g. 0.049 with 1.1 gives 0.0539.
        val discount = rate * (model.zhekou.toDoubleOrNull() ?: 1.0)
        schedule.clear()
        mortgage = TopMortgageEntity()
        mortgage!!.firstDate = currentDate
        // Years times 12, e.g. 20 years gives 240 periods.
        mortgage!!.qishu =  model.year.toInt() * 12
        // The amount field is in units of ten thousand, e.g. 100 becomes 1,000,000.
        mortgage!!.daikuanJine =  model.zongjine.toDouble() * 10000
        mortgage!!.type = loanType
        if (loanType == 0){
            schedule.addAll(RepaymentCalculator.calculateEqualInstallment(discount, mortgage))
            tvMeiqiTitle.text = "每期还款（元）"
        }else{
            schedule.addAll(RepaymentCalculator.calculateEqualPrincipal(discount, mortgage))
            tvMeiqiTitle.text = "首月月供（元）"
        }
        // These totals are read only after RepaymentCalculator has run on mortgage.
        tvZongJine.text = String.format("%.2f", mortgage!!.zongjine)
        tvQishu.text = "${mortgage!!.qishu}"
        tvMeiqi.text = String.format("%.2f", mortgage!!.yuegong)
        pie.clearSlices()
        // toInt drops the fractional part, so slice weights are whole units.
        pie.addSlice(PieChartView.Slice("累计支付利息", mortgage!!.zonglixi.toInt(), Color.rgb(255, 145, 37)))
        pie.addSlice(PieChartView.Slice("贷款总额", mortgage!!.daikuanJine.toInt(), Color.WHITE))
        pie.invalidate()
    }

    // Returns true when a required field is empty or not a number, so callers stop on true. With
    // validating false it only reports; the tips appear only when the user presses confirm.
    // Whitespace-only input counts as empty after trimming.
    private fun validateInput(validating: Boolean): Boolean {
        // Copies every field into model as a side effect, even when the result is only silent.
        model.zongjine = readText(etJine)
        model.year = readText(tvQixian)
        model.lilv = readText(etLilv)
        model.zhekou = readText(etZhekou)
        model.riqi = readText(tvHuankuanDate)
        if (model.zhekou.isEmpty()){
            // Writing "1" fires the shared watcher, which runs calculate once more before this
            // call returns; that nested pass sees a non-empty multiplier and does not recurse
            // further.
            etZhekou.setText("1")
        }
        // Checks run in order amount, term, rate, date, and only the first failure is reported;
        // every message is anchored to tvHuankuanDate.
        if (model.zongjine.toDoubleOrNull() == null) {
            if (validating) showMessage(tvHuankuanDate, "请输入贷款金额")
            return true
        }
        // The term is only checked for emptiness because the picker writes only whole numbers.
        if (model.year.isEmpty()) {
            if (validating) showMessage(tvHuankuanDate, "请选择贷款期限")
            return true
        }
        if (model.lilv.toDoubleOrNull() == null) {
            if (validating) showMessage(tvHuankuanDate, "请输入贷款利率")
            return true
        }
        if (model.riqi.isEmpty()) {
            if (validating) showMessage(tvHuankuanDate, "请选择首次还款日期")
            return true
        }
        return false
    }

    private fun readText(view: TextView): String {
        val text: String = view.getText().toString()
        //移除开头和结尾的空白字符
        return text.trim()
    }
}
