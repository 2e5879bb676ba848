/*
 * Runs a commercial mortgage calculator screen in which every input change re-runs the same
 * calculation. Clicks, text edits and picker callbacks all funnel into calculateLoan. That method
 * first checks the inputs through validateInputs, which also copies the trimmed field text into
 * model. It then builds a TopMortgageEntity, fills repaymentList through RepaymentCalculator and
 * refreshes the summary labels and pie chart. The calculate button repeats this with error tips
 * shown, then passes both results as JSON to HouseLoanDetailsActivity.
 */
package britera.mmca.daikuan.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import britera.mmca.daikuan.R.id
import britera.mmca.daikuan.util.RepaymentCalculator
import britera.mmca.daikuan.ad.AdActivity
import britera.mmca.daikuan.entity.HouseLoanModel
import britera.mmca.daikuan.entity.MortgageEntity
import britera.mmca.daikuan.entity.TopMortgageEntity
import britera.mmca.daikuan.view.PieChartView
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.NumberPicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import commercial.loan.calculator.lpr.R
import kotlinx.android.synthetic.main.fragment_house_loan2.*

@SuppressLint("SetTextI18n")
class HouseLoan2Activity : AdActivity(), View.OnClickListener {
    // Selects the calculator branch in calculateLoan: 0 calls calculateEqualInstallment, any other
    // value calls calculateEqualPrincipal.
    private var loanType = 0//0等额本息
    private var mortgageResult: TopMortgageEntity? = null
    // Sign applied to the basis points in LPR mode: true adds them to the LPR, false subtracts
    // them.
    private var isRateAdd = true
    // The date picker mutates this object in place, and calculateLoan stores this same object as
    // firstDate.
    private var currentDate:DateEntity = DateEntity.today()//首次还款日期
    // Holds the trimmed text of each input, refreshed on every validateInputs call.
    private val model = HouseLoanModel()
    // Reused across calculations and cleared before each refill, so it only ever holds the latest
    // schedule.
    private val repaymentList = arrayListOf<MortgageEntity>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_house_loan2
    }

    override fun initViews() {
        topbar.setTitle("商业贷款")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        // Both slices start with weight 1, so the chart shows equal halves until the first
        // successful calculation.
        pieChart.addSlice(PieChartView.Slice("贷款总利息", 1, -0x6edb))
        pieChart.addSlice(PieChartView.Slice("贷款总额", 1, Color.WHITE))
        findViewById<TextView>(id.btn_dengebenxi).setOnClickListener(this)
        findViewById<TextView>(id.btn_dengebenjin).setOnClickListener(this)
        findViewById<TextView>(id.tvQixian).setOnClickListener(this)
        findViewById<TextView>(id.tvLilvType).setOnClickListener(this)
        findViewById<ImageView>(id.ivAdd).setOnClickListener(this)
        findViewById<ImageView>(id.ivSub).setOnClickListener(this)
        findViewById<TextView>(id.tvHuankuanDate).setOnClickListener(this)
        findViewById<TextView>(id.btn_calculate).setOnClickListener(this)
        val textChangedListener: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Fires on every keystroke, so calculateLoan must tolerate partial input; it does
                // so by returning quietly when validation fails.
                calculateLoan()
            }
        }
        etJine.addTextChangedListener(textChangedListener)
        etLpr.addTextChangedListener(textChangedListener)
        etLprJidian.addTextChangedListener(textChangedListener)
    }
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        // Hides the keyboard on any click, before the clicked view is identified.
        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(etJine)
        if (v == findViewById<TextView>(id.btn_dengebenxi)) {
            loanType = 0
            findViewById<TextView>(id.btn_dengebenxi).setBackgroundResource(R.drawable.bg_house_loan_left)
            findViewById<TextView>(id.btn_dengebenjin).setBackgroundResource(R.drawable.bg_house_loan_right)
            calculateLoan()
        } else if (v == findViewById<TextView>(id.btn_dengebenjin)) {
            loanType = 1
            findViewById<TextView>(id.btn_dengebenxi).setBackgroundResource(R.drawable.bg_house_loan_left1)
            findViewById<TextView>(id.btn_dengebenjin).setBackgroundResource(R.drawable.bg_house_loan_right1)
            calculateLoan()
        } else if (v == findViewById<TextView>(id.tvQixian)) {
            val pickerDialog = NumberPicker(activity)
            // Offers terms from 5 to 30 years in steps of 5, which gives six choices.
            pickerDialog.setRange(5, 30, 5)
            if (findViewById<TextView>(id.tvQixian).length()>0){
                // Assumes the label holds a whole number, which holds as long as only the picker
                // below writes it.
                pickerDialog.setDefaultValue(findViewById<TextView>(id.tvQixian).text.toString().toInt())
            }
            pickerDialog.setOnNumberPickedListener(object : OnNumberPickedListener {
                override fun onNumberPicked(position: Int, data: Number) {
                    findViewById<TextView>(id.tvQixian).text = data.toInt().toString()
                    calculateLoan()
                }
            })
            pickerDialog.show()
        } else if (v == findViewById<TextView>(id.tvLilvType)) {
            showRateTypeDialog()
        } else if (v == findViewById<ImageView>(id.ivAdd)) {
            isRateAdd = true
            findViewById<ImageView>(id.ivAdd).setBackgroundResource(R.mipmap.add_icon_checked)
            findViewById<ImageView>(id.ivSub).setBackgroundResource(R.mipmap.sub_icon_uncheck)
            calculateLoan()
        } else if (v == findViewById<ImageView>(id.ivSub)) {
            isRateAdd = false
            findViewById<ImageView>(id.ivAdd).setBackgroundResource(R.mipmap.add_icon_uncheck)
            findViewById<ImageView>(id.ivSub).setBackgroundResource(R.mipmap.sub_icon_checked)
            calculateLoan()
        } else if (v == findViewById<TextView>(id.tvHuankuanDate)) {
            val pickerDialog = DatePicker(activity)
            // Only year and month are picked; the stored day is left unchanged.
            pickerDialog.wheelLayout.setDateMode(DateMode.YEAR_MONTH)
            val startDate = DateEntity.today()
            startDate.year = startDate.year - 100
            startDate.month = 1
            val endDate = DateEntity.today()
            endDate.year = endDate.year + 100
            endDate.month = 12
            // The range spans from January 100 years ago to December 100 years ahead.
            pickerDialog.wheelLayout.setRange(startDate,endDate)
            pickerDialog.wheelLayout.setDefaultValue(currentDate)
            pickerDialog.setOnDatePickedListener(object : OnDatePickedListener {
                override fun onDatePicked(year: Int, month: Int, day: Int) {
                    currentDate.year = year
                    currentDate.month = month
                    // Written as year and month joined by a hyphen with no zero padding;
                    // validation only checks that this text is non-empty.
                    findViewById<TextView>(id.tvHuankuanDate).setText(year.toString()+"-"+month.toString())
                    calculateLoan()
                }
            })
            pickerDialog.show()
        } else if (v == findViewById<TextView>(id.btn_calculate)) {
            // Shows the tip for the first invalid field and stops, so details never open with
            // incomplete input.
            if (validateInputs(true)){
                return
            }
            // Recalculates first so the serialized list and summary match the current inputs.
            calculateLoan()
            val listStr = Gson().toJson(repaymentList)
            val topStr = Gson().toJson(mortgageResult)
            HouseLoanDetailsActivity.start(activity, listStr, topStr)
        }
    }
    private fun calculateLoan(){
        if (validateInputs(false)){
            return
        }
        repaymentList.clear()
        mortgageResult = TopMortgageEntity()
        // Converts the percent and the basis points to a fraction, e.g. LPR 4.65 with 20 points
        // gives 0.0465 + 0.002 = 0.0485, or 0.0445 when subtracting.
        var lpr = model.lpr.toDouble() * 0.01 + model.lprJidian.toDouble() * 0.0001
        if (!isRateAdd) {
            lpr = model.lpr.toDouble() * 0.01 - model.lprJidian.toDouble() * 0.0001
        }
        // The mode is read from the label text that showRateTypeDialog writes, so that text must
        // match this string exactly.
        if (findViewById<TextView>(id.tvLilvType).text.toString() == "基准利率") {
            // In this mode the second field is a multiplier, e.g. 4.9 × 1 × 0.01 = 0.049.
            lpr = model.lpr.toDouble() * model.lprJidian.toDouble() * 0.01
        }
        repaymentList.clear()
        mortgageResult = TopMortgageEntity()
        mortgageResult!!.firstDate = currentDate
        // Sets monthly periods from the term in years, e.g. 30 years gives 360.
        mortgageResult!!.qishu = model.year.toInt() * 12
        // The amount field is scaled by 10000, so an input of 100 becomes 1000000.
        mortgageResult!!.daikuanJine=model.zongjine.toDouble() * 10000
        mortgageResult!!.type = loanType
        if (mortgageResult!!.type == 0) {
            // The labels below read zongjine, yuegong and zonglixi from mortgageResult after this
            // call.
            repaymentList.addAll(RepaymentCalculator.calculateEqualInstallment(lpr, mortgageResult))
            findViewById<TextView>(id.tvMeiqiTitle).text = "每期还款（元）"
        } else {
            repaymentList.addAll(RepaymentCalculator.calculateEqualPrincipal(lpr, mortgageResult))
            // Under the equal-principal branch the payment changes each month, so the label names
            // the first month's payment.
            findViewById<TextView>(id.tvMeiqiTitle).text = "首月月供（元）"
        }
        // Formats to two decimals with the default locale.
        findViewById<TextView>(id.tvZongJine).text = String.format("%.2f", mortgageResult!!.zongjine)
        findViewById<TextView>(id.tvQishu).text = mortgageResult!!.qishu.toString()
        findViewById<TextView>(id.tvMeiqi).text = String.format("%.2f", mortgageResult!!.yuegong)
        pieChart.clearSlices()
        // toInt drops the fractional part; the values serve only as relative slice weights.
        pieChart.addSlice(PieChartView.Slice("累计支付利息", mortgageResult!!.zonglixi.toInt(), -0x6edb))
        pieChart.addSlice(PieChartView.Slice("贷款总额", mortgageResult!!.daikuanJine.toInt(), Color.WHITE))
        pieChart.invalidate()
    }
    // Returns true when a required field is empty or not a number; the tip is only shown when
    // showError is set.
    private fun validateInputs(showError:Boolean): Boolean {
        model.zongjine = getTrimmedText(etJine)
        model.year = getTrimmedText(findViewById<TextView>(id.tvQixian))
        model.lprJidian = getTrimmedText(etLprJidian)
        model.riqi = getTrimmedText(findViewById<TextView>(id.tvHuankuanDate))
        model.lpr = getTrimmedText(etLpr)
        if (model.zongjine.toDoubleOrNull() == null) {
            if (showError){
                showMessage(findViewById<TextView>(id.tvHuankuanDate), "请输入贷款金额")
            }
            return true
        } else if (model.year.isEmpty()){
            if (showError){
                showMessage(findViewById<TextView>(id.tvHuankuanDate), "请选择贷款期限")
            }
            return true
        } else if (model.lprJidian.toDoubleOrNull() == null) {
            if (showError){
                showMessage(findViewById<TextView>(id.tvHuankuanDate), "请输入基点")
            }
            return true
        } else if (model.riqi.isEmpty()) {
            if (showError){
                showMessage(findViewById<TextView>(id.tvHuankuanDate), "请选择首次还款日期")
            }
            return true
        } else if (model.lpr.toDoubleOrNull() == null) {
            if (showError){
                showMessage(findViewById<TextView>(id.tvHuankuanDate), "请输入LPR")
            }
            return true
        }
        return false
    }
    private fun getTrimmedText(view: TextView): String {
        return view.text.toString().trim()
    }
    private fun showRateTypeDialog() {
        // The position of each entry matches the which index used below.
        val options =  arrayOf("LPR", "基准利率")
        val builder = QMUIDialog.MenuDialogBuilder(activity)
        // Each setText inside this handler triggers the TextWatcher and so runs calculateLoan with
        // half-updated fields. The explicit call at the end recomputes once every field is set.
        builder.addItems(options) {dialog: DialogInterface, which: Int ->
            findViewById<TextView>(id.tvLilvType).text = options[which]
            if (which == 0) {
                findViewById<TextView>(id.tvTypeTitle).text = "LPR(%)"
                findViewById<EditText>(id.etLpr).hint = "请输入LPR"
                // Selecting LPR resets the rate to 4.65 and zero basis points; setSelection(4)
                // puts the cursor after the four characters.
                findViewById<EditText>(id.etLpr).setText("4.65")
                findViewById<EditText>(id.etLpr).setSelection(4)
                findViewById<TextView>(id.tvJidianTitle).text = "基点(‱)"
                findViewById<EditText>(id.etLprJidian).setText("0")
                findViewById<EditText>(id.etLprJidian).hint = "请输入LPR基点"
                // The add and subtract toggles are shown only in LPR mode; the other mode
                // multiplies the rate and ignores isRateAdd.
                findViewById<ImageView>(id.ivAdd).visibility=View.VISIBLE
                findViewById<ImageView>(id.ivSub).visibility=View.VISIBLE
            } else {
                findViewById<TextView>(id.tvTypeTitle).text = "贷款利率(%)"
                findViewById<EditText>(id.etLpr).hint = "请输入贷款利率"
                findViewById<EditText>(id.etLpr).setText("4.9")
                // Places the cursor after the three characters of "4.9".
                findViewById<EditText>(id.etLpr).setSelection(3)
                findViewById<TextView>(id.tvJidianTitle).text = "贷款利率折扣（倍）"
                findViewById<EditText>(id.etLprJidian).setText("1")
                findViewById<EditText>(id.etLprJidian).hint = "请输入贷款利率折扣"
                findViewById<ImageView>(id.ivAdd).visibility=View.GONE
                findViewById<ImageView>(id.ivSub).visibility=View.GONE
            }
            dialog.dismiss()
            calculateLoan()
        }
        builder.show()
    }

}
