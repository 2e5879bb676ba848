/*
 * Runs a combined-loan calculator screen that splits one mortgage into a gongjijin part and a
 * shangye part. Every edit, picker choice or toggle ends in calculate(). calculate() first calls
 * validateInput(false), which copies the views into loanModel. It then builds one
 * RepaymentCalculator schedule per part, merges them month by month into schedule, totals them
 * into resultEntity, and redraws the labels and the pie chart. The next button recalculates and
 * passes both results as Gson JSON to HouseLoanDetailsActivity.
 */
package britera.mmca.daikuan.activity

import android.annotation.SuppressLint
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import commercial.loan.calculator.lpr.R
import com.google.gson.Gson

/**
 * Holds mutable per-screen state (loanType, addChecked, startDate, loanModel, schedule,
 * resultEntity) that every calculate() call reads or rewrites, so all updates run on the UI thread
 * through the view listeners.
 */
@SuppressLint("SetTextI18n")
class HouseLoan3Activity : AdActivity(), View.OnClickListener {
    private var loanType = 0;//贷款类型,0:等额本息；1：等额本金
    /**
     * Sign of the basis-point adjustment in LPR mode: true adds it to the LPR, false subtracts it;
     * in 基准利率 mode calculate() overwrites the rate, so this flag has no effect there.
     */
    private var addChecked = true
    /**
     * The same DateEntity object becomes firstDate of both loan entities, and the date picker
     * mutates its year and month in place rather than replacing it.
     */
    private var startDate: DateEntity = DateEntity.today() //开始还款月份
    private val loanModel: HouseLoanModel = HouseLoanModel()
    /**
     * Merged month-by-month rows, cleared and refilled only when validation passes; after a failed
     * validation it still holds the previous result.
     */
    private val schedule: ArrayList<MortgageEntity> = ArrayList()
    /**
     * Stays null until the first calculate() that passes validation; the next button only
     * serializes it after such a call.
     */
    private var resultEntity: TopMortgageEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_loan3;
    }

    override fun initViews() {
        this.findViewById<QMUITopBarLayout>(id.all_topbar).setTitle("组合贷款")
        this.findViewById<QMUITopBarLayout>(id.all_topbar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        // Both placeholder slices get weight 1 so the chart shows two equal halves before any real
        // totals exist.
        this.findViewById<PieChartView>(id.chartView).addSlice(PieChartView.Slice("贷款总利息",1,-0x6edb))
        this.findViewById<PieChartView>(id.chartView).addSlice(PieChartView.Slice("贷款总额",1,Color.WHITE))
        this.findViewById<TextView>(id.gongjijin_capital_loan_tv).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<TextView>(id.capital_loan_tv).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<TextView>(id.tvQixian).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<TextView>(id.tvShangyeQixian).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<TextView>(id.tvLilvType).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<ImageView>(id.ivAdd).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<ImageView>(id.ivSub).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<TextView>(id.tvHuankuanDate).setOnClickListener(this@HouseLoan3Activity)
        this.findViewById<TextView>(id.next_tv).setOnClickListener(this@HouseLoan3Activity)

        // Shared by the six input fields, so any keystroke recalculates; calculate() returns
        // quietly on incomplete input because it validates with isToast false.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                calculate()
            }
        }

        this.findViewById<EditText>(id.etJine).addTextChangedListener(watcher)
        this.findViewById<EditText>(id.etGongjijinLilv).addTextChangedListener(watcher)
        this.findViewById<EditText>(id.etZhekou).addTextChangedListener(watcher)
        this.findViewById<EditText>(id.etShangyeJine).addTextChangedListener(watcher)
        this.findViewById<EditText>(id.etLpr).addTextChangedListener(watcher)
        this.findViewById<EditText>(id.etLprJidian).addTextChangedListener(watcher)
    }

    /**
     * Hides the keyboard first, then finds the clicked view by comparing it with each looked-up
     * view; tab and sign toggles fall through to the final calculate(), while pickers and the
     * dialog return early and recalculate in their own callbacks.
     */
    override fun onClick(v: View?) {
        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(this@HouseLoan3Activity.findViewById<EditText>(id.etJine))
        if (v == this@HouseLoan3Activity.findViewById<TextView>(id.gongjijin_capital_loan_tv)) {
            loanType = 0
            this@HouseLoan3Activity.findViewById<TextView>(id.gongjijin_capital_loan_tv).setBackgroundResource(R.drawable.bg_house_loan_left)
            this@HouseLoan3Activity.findViewById<TextView>(id.capital_loan_tv).setBackgroundResource(R.drawable.bg_house_loan_right)
        } else if (v == this@HouseLoan3Activity.findViewById<TextView>(id.capital_loan_tv)) {
            loanType = 1
            this@HouseLoan3Activity.findViewById<TextView>(id.gongjijin_capital_loan_tv).setBackgroundResource(R.drawable.bg_house_loan_left1)
            this@HouseLoan3Activity.findViewById<TextView>(id.capital_loan_tv).setBackgroundResource(R.drawable.bg_house_loan_right1)
        } else if (v == this@HouseLoan3Activity.findViewById<TextView>(id.tvQixian)) { //选择公积金贷款期限
            // Offers 5, 10, 15, 20, 25 and 30 years; the current term text, when present, is
            // parsed back to preselect it.
            val picker = NumberPicker(activity)
            picker.setRange(5, 30, 5)
            if (this@HouseLoan3Activity.findViewById<TextView>(id.tvQixian).length() > 0) {
                picker.setDefaultValue(this@HouseLoan3Activity.findViewById<TextView>(id.tvQixian).getText().toString().toInt())
            }
            picker.setOnNumberPickedListener(object : OnNumberPickedListener {
                override fun onNumberPicked(index: Int, item: Number) {
                    this@HouseLoan3Activity.findViewById<TextView>(id.tvQixian).setText(item.toInt().toString())
                    calculate()
                }
            })
            picker.show()
            return
        } else if (v == this@HouseLoan3Activity.findViewById<TextView>(id.tvShangyeQixian)) { //选择商业贷款期限
            // Same 5 to 30 year choices as the gongjijin term, but this writes the shangye term
            // field.
            val picker = NumberPicker(activity)
            picker.setRange(5, 30, 5)
            if (this@HouseLoan3Activity.findViewById<TextView>(id.tvShangyeQixian).length() > 0) {
                picker.setDefaultValue(this@HouseLoan3Activity.findViewById<TextView>(id.tvShangyeQixian).getText().toString().toInt())
            }
            picker.setOnNumberPickedListener(object : OnNumberPickedListener {
                override fun onNumberPicked(index: Int, item: Number) {
                    this@HouseLoan3Activity.findViewById<TextView>(id.tvShangyeQixian).setText(item.toInt().toString())
                    calculate()
                }
            })
            picker.show()
            return
        } else if (v == this@HouseLoan3Activity.findViewById<TextView>(id.tvLilvType)) {
            showLoanTypeDialog()
            return
        } else if (v == this@HouseLoan3Activity.findViewById<ImageView>(id.ivAdd)) {
            addChecked = true
            this@HouseLoan3Activity.findViewById<ImageView>(id.ivAdd).setBackgroundResource(R.mipmap.add_icon_checked)
            this@HouseLoan3Activity.findViewById<ImageView>(id.ivSub).setBackgroundResource(R.mipmap.sub_icon_uncheck)
        } else if (v == this@HouseLoan3Activity.findViewById<ImageView>(id.ivSub)) {
            addChecked = false
            this@HouseLoan3Activity.findViewById<ImageView>(id.ivAdd).setBackgroundResource(R.mipmap.add_icon_uncheck)
            this@HouseLoan3Activity.findViewById<ImageView>(id.ivSub).setBackgroundResource(R.mipmap.sub_icon_checked)
        } else if (v == this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate)) { //首次还款日期
            // Year-month mode only, ranging from January a hundred years back to December a
            // hundred years ahead; the picked day is ignored.
            val picker = DatePicker(activity)
            picker.wheelLayout.setDateMode(DateMode.YEAR_MONTH)
            val minDate = DateEntity.today()
            minDate.year = minDate.year - 100
            minDate.month = 1
            val maxDate = DateEntity.today()
            maxDate.year = maxDate.year + 100
            maxDate.month = 12
            picker.wheelLayout.setRange(minDate, maxDate)
            picker.wheelLayout.setDefaultValue(startDate)
            picker.setOnDatePickedListener(object : OnDatePickedListener {
                override fun onDatePicked(year: Int, month: Int, day: Int) {
                    startDate.year = year
                    startDate.month = month
                    // Shown unpadded, e.g. year 2024 month 3 gives "2024-3"; validateInput only
                    // checks that this text is non-empty.
                    this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate).setText(year.toString() + "-" + month)
                    calculate()
                }
            })
            picker.show()
            return
        } else if (v == this@HouseLoan3Activity.findViewById<TextView>(id.next_tv)) {
            // validateInput returns true on error, so this branch runs only for valid input, with
            // toasts enabled; calculate() runs again so schedule and resultEntity match the
            // current fields before they are serialized.
            if (!validateInput(true)) {
                calculate()
                var listStr = Gson().toJson(schedule)
                var topStr = Gson().toJson(resultEntity)

                HouseLoanDetailsActivity.start(activity, listStr, topStr)
            }
            return
        } else {
            return
        }
        calculate()
    }

    /**
     * Does nothing unless validateInput(false) passes; that call also refreshes loanModel, which
     * every line below reads.
     */
    private fun calculate() {
        if (validateInput(false)) {
            return
        }
        schedule.clear()
        resultEntity = TopMortgageEntity()
        //商业贷款利率计算
        var shangyeRate = ((loanModel.lpr.toDouble() * 0.01) + (loanModel.lprJidian.toDouble() * 0.0001))
        // LPR is in percent and the adjustment in basis points, e.g. LPR 4.65 with 20: 0.0465 +
        // 0.0020 = 0.0485, or 0.0445 when subtracting.
        if (!addChecked) {
            shangyeRate = ((loanModel.lpr.toDouble() * 0.01) - (loanModel.lprJidian.toDouble() * 0.0001))
        }
        val lilvType = findViewById<TextView>(id.tvLilvType)
        // Matches the exact dialog item text; in this mode etLpr holds a rate in percent and
        // etLprJidian a multiplier, e.g. 4.9 × 1 × 0.01 = 0.049.
        if (lilvType.text.toString() == "基准利率") {
            shangyeRate = loanModel.lpr.toDouble() * loanModel.lprJidian.toDouble() * 0.01
        }
        //公积金贷款利率计算
        var gongjijinRate = loanModel.lilv.toDouble() * 0.01
        // A blank or non-numeric multiplier counts as 1.0, e.g. 3.25 gives 0.0325 unchanged, and
        // 3.25 with 1.1 gives 0.03575.
        gongjijinRate *= loanModel.zhekou.toDoubleOrNull() ?: 1.0

        var gongjijinList = ArrayList<MortgageEntity>()
        var shangyeList = ArrayList<MortgageEntity>()
        var gongjijinEntity = TopMortgageEntity()
        var shangyeEntity = TopMortgageEntity()
        gongjijinEntity.firstDate = startDate
        // Years become monthly periods, e.g. 30 gives 360.
        gongjijinEntity.qishu = loanModel.year.toInt() * 12//贷款期限（月）
        // Amounts are typed in units of ten thousand, e.g. 50 becomes 500000.
        gongjijinEntity.daikuanJine = loanModel.zongjine.toDouble() * 10000 //贷款总金额
        gongjijinEntity.type = loanType//还款类型
        shangyeEntity.firstDate = startDate
        shangyeEntity.qishu = loanModel.shangyeYear.toInt() * 12//贷款期限（月）
        shangyeEntity.daikuanJine = loanModel.shangyeJine.toDouble() * 10000 //贷款总金额
        shangyeEntity.type = loanType//还款类型
        //等额本息
        if (loanType == 0) {
            // This method reads yuegong, zongjine and zonglixi back from the two entities after
            // these calls and sets them nowhere itself.
            gongjijinList.addAll(RepaymentCalculator.calculateEqualInstallment(gongjijinRate, gongjijinEntity))
            shangyeList.addAll(RepaymentCalculator.calculateEqualInstallment(shangyeRate, shangyeEntity))

            this@HouseLoan3Activity.findViewById<TextView>(id.tvMeiqiTitle).setText("每期还款（元）")
        } else {
            gongjijinList.addAll(RepaymentCalculator.calculateEqualPrincipal(gongjijinRate, gongjijinEntity))
            shangyeList.addAll(RepaymentCalculator.calculateEqualPrincipal(shangyeRate, shangyeEntity))

            this@HouseLoan3Activity.findViewById<TextView>(id.tvMeiqiTitle).setText("首月月供（元）")
        }

        // Total repayment of both parts combined, formatted to two decimals.
        this@HouseLoan3Activity.findViewById<TextView>(id.tvZongJine).setText(String.format("%.2f", gongjijinEntity.zongjine + shangyeEntity.zongjine))

        var size: Int
        // The longer term sets the row count, e.g. 20 versus 30 years gives 360 rows; on equal
        // terms the shangye branch is taken.
        if (gongjijinEntity.qishu > shangyeEntity.qishu) {
            this@HouseLoan3Activity.findViewById<TextView>(id.tvQishu).setText(gongjijinEntity.qishu.toString())
            size = gongjijinList.size
            resultEntity!!.qishu = gongjijinEntity.qishu
        } else {
            this@HouseLoan3Activity.findViewById<TextView>(id.tvQishu).setText(shangyeEntity.qishu.toString())
            size = shangyeList.size
            resultEntity!!.qishu = shangyeEntity.qishu
        }

        for (i in 0 until size) {
            var houseLoanEntity = MortgageEntity()
            // Months past the shorter loan's end carry only the longer loan's values; when both
            // lists have a row, the shangye date overwrites the gongjijin one.
            if (gongjijinList.size > i) {
                houseLoanEntity.lixi = gongjijinList[i].lixi
                houseLoanEntity.benjin = gongjijinList[i].benjin
                houseLoanEntity.shengyu = gongjijinList[i].shengyu
                houseLoanEntity.date = gongjijinList[i].date
                houseLoanEntity.yuegong = gongjijinList[i].yuegong
            }
            if (shangyeList.size > i) {
                houseLoanEntity.lixi += shangyeList[i].lixi
                houseLoanEntity.benjin += shangyeList[i].benjin
                houseLoanEntity.shengyu += shangyeList[i].shengyu
                houseLoanEntity.yuegong += shangyeList[i].yuegong
                houseLoanEntity.date = shangyeList[i].date
            }
            schedule.add(houseLoanEntity)
        }

        //统计数据
        resultEntity!!.yuegong = gongjijinEntity.yuegong + shangyeEntity.yuegong
        resultEntity!!.daikuanJine = gongjijinEntity.daikuanJine + shangyeEntity.daikuanJine
        resultEntity!!.zongjine = gongjijinEntity.zongjine + shangyeEntity.zongjine
        resultEntity!!.zonglixi = gongjijinEntity.zonglixi + shangyeEntity.zonglixi
        resultEntity!!.type = loanType

        // Shows the same combined yuegong that was just stored in resultEntity.
        this@HouseLoan3Activity.findViewById<TextView>(id.tvMeiqi).setText(String.format("%.2f", gongjijinEntity.yuegong + shangyeEntity.yuegong))
        this@HouseLoan3Activity.findViewById<PieChartView>(id.chartView).clearSlices()
        // Slice weights are truncated to whole units by toInt(), so fractions of a yuan are
        // dropped from the chart.
        this@HouseLoan3Activity.findViewById<PieChartView>(id.chartView).addSlice(PieChartView.Slice("累计支付利息", ((gongjijinEntity.zonglixi + shangyeEntity.zonglixi)).toInt(), -0x6edb))
        this@HouseLoan3Activity.findViewById<PieChartView>(id.chartView).addSlice(PieChartView.Slice("贷款总额", (gongjijinEntity.daikuanJine + shangyeEntity.daikuanJine).toInt(), Color.WHITE))
        this@HouseLoan3Activity.findViewById<PieChartView>(id.chartView).invalidate()
    }

    /**
     * Returns true when a required field is empty or not a number, so callers proceed only on
     * false. Every call also refills loanModel from the views, and calculate() depends on that
     * refresh.
     */
    private fun validateInput(isToast: Boolean): Boolean {
        // Fields are read before any check, so loanModel is refreshed even when the method reports
        // an error.
        loanModel.zongjine = getTrimmedText(this@HouseLoan3Activity.findViewById<EditText>(id.etJine))
        loanModel.shangyeJine = getTrimmedText(this@HouseLoan3Activity.findViewById<EditText>(id.etShangyeJine))
        loanModel.year = getTrimmedText(this@HouseLoan3Activity.findViewById<TextView>(id.tvQixian))
        loanModel.shangyeYear = getTrimmedText(this@HouseLoan3Activity.findViewById<TextView>(id.tvShangyeQixian))
        loanModel.lprJidian = getTrimmedText(this@HouseLoan3Activity.findViewById<TextView>(id.etLprJidian))


        loanModel.riqi = getTrimmedText(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate))
        loanModel.lpr = getTrimmedText(this@HouseLoan3Activity.findViewById<TextView>(id.etLpr))
        loanModel.lilv = getTrimmedText(this@HouseLoan3Activity.findViewById<TextView>(id.etGongjijinLilv))
        loanModel.zhekou = getTrimmedText(this@HouseLoan3Activity.findViewById<TextView>(id.etZhekou))
        // Writing "1" back triggers the shared watcher, which re-enters calculate() and this
        // method; in the current pass zhekou stays empty, and calculate() falls back to 1.0.
        if (loanModel.zhekou.length == 0) {
            this@HouseLoan3Activity.findViewById<EditText>(id.etZhekou).setText("1")
        }


        // Checks run in a fixed order and stop at the first failure, so only one message appears
        // per tap; every message is anchored on the date view.
        if (loanModel.zongjine.toDoubleOrNull() == null) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请输入公积金贷款金额")
            return true
        }
        if (loanModel.shangyeJine.toDoubleOrNull() == null) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请输入商业贷款金额")
            return true
        }

        if (loanModel.lilv.toDoubleOrNull() == null) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请输入公积金贷款利率")
            return true
        }
        // The terms are only checked for non-empty text, since they can only be filled by the
        // number picker.
        if (loanModel.year.length == 0) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请选择公积金贷款期限")
            return true
        }
        if (loanModel.shangyeYear.length == 0) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请选择商业贷款期限")
            return true
        }
        if (loanModel.lprJidian.toDoubleOrNull() == null) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请输入基点")
            return true
        }

        if (loanModel.riqi.length == 0) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请选择首次还款日期")
            return true
        }
        if (loanModel.lpr.toDoubleOrNull() == null) {
            if (isToast) showMessage(this@HouseLoan3Activity.findViewById<TextView>(id.tvHuankuanDate), "请输入LPR")
            return true
        }


        // False means every required field parsed, which is the only case in which calculate()
        // proceeds.
        return false
    }

    /**
     * Trimming lets numeric parsing accept input with surrounding spaces.
     */
    private fun getTrimmedText(planText: TextView): String {
        return planText.getText().toString().trim()
    }

    /**
     * Switches the shangye rate mode. Item index 0 is LPR and 1 is 基准利率, and the chosen text is
     * written to tvLilvType, where calculate() compares it.
     */
    private fun showLoanTypeDialog() {
        val items = arrayOf("LPR", "基准利率")
        val builder = QMUIDialog.MenuDialogBuilder(activity)
        builder.addItems(items) { dialog, which ->
            this@HouseLoan3Activity.findViewById<TextView>(id.tvLilvType).setText(items[which])

            //lpr 和 基准利率切换
            if (which == 0) {
                this@HouseLoan3Activity.findViewById<TextView>(id.tvTypeTitle).setText("LPR(%)")
                this@HouseLoan3Activity.findViewById<EditText>(id.etLpr).setHint("请输入LPR")
                // Each setText here fires the watcher and recalculates with partly updated fields;
                // the calculate() at the end of the callback runs once everything is set.
                // Selection 4 puts the cursor at the end of "4.65".
                this@HouseLoan3Activity.findViewById<EditText>(id.etLpr).setText("4.65")
                this@HouseLoan3Activity.findViewById<EditText>(id.etLpr).setSelection(4)

                this@HouseLoan3Activity.findViewById<TextView>(id.tvJidianTitle)
                    .setText("基点(‱)")
                this@HouseLoan3Activity.findViewById<EditText>(id.etLprJidian).setText("0")
                this@HouseLoan3Activity.findViewById<EditText>(id.etLprJidian).setHint("请输入LPR基点")
                // The plus and minus toggles are shown only in LPR mode, because only that mode
                // applies addChecked.
                this@HouseLoan3Activity.findViewById<ImageView>(id.ivAdd).visibility = View.VISIBLE
                this@HouseLoan3Activity.findViewById<ImageView>(id.ivSub).visibility = View.VISIBLE
            } else {
                this@HouseLoan3Activity.findViewById<TextView>(id.tvTypeTitle).setText("贷款利率(%)")
                this@HouseLoan3Activity.findViewById<EditText>(id.etLpr).setHint("请输入贷款利率")
                this@HouseLoan3Activity.findViewById<EditText>(id.etLpr).setText("4.9")
                // Selection 3 is the end of "4.9".
                this@HouseLoan3Activity.findViewById<EditText>(id.etLpr).setSelection(3)

                this@HouseLoan3Activity.findViewById<TextView>(id.tvJidianTitle)
                    .setText("贷款利率折扣（倍）")
                // A multiplier of 1 leaves the entered rate unchanged in calculate().
                this@HouseLoan3Activity.findViewById<EditText>(id.etLprJidian).setText("1")
                this@HouseLoan3Activity.findViewById<EditText>(id.etLprJidian).setHint("请输入贷款利率折扣")
                this@HouseLoan3Activity.findViewById<ImageView>(id.ivAdd).visibility = View.GONE
                this@HouseLoan3Activity.findViewById<ImageView>(id.ivSub).visibility = View.GONE
            }

            dialog.dismiss()
            // Final recalculation with the title, hint, rate and multiplier all switched to the
            // new mode.
            calculate()
        }
        builder.show()
    }

}
