/*
 * Shows a calendar screen as a RecyclerView of seven cards, filled from LiveData held by an
 * activity-scoped CalendarViewModel and by the shared DateHelper. Each observer sends its value to
 * updateCardEntity, which finds the card by type and rebinds that one position. The date and
 * constellation pickers are built once in initData and opened from card child clicks. Confirming a
 * date posts to DateHelper.currentDate, and its observer then updates the title, syncs the picker
 * and rebinds the first card. A pull-cover layout reveals a feed fragment loaded into
 * calendar_news and swaps the toolbar for a second top bar while covered.
 */
package com.tool.calendar.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.app.base.callback.Consumer
import modules.ads.sdk.client.api.callback.state.AdStatus
import com.tool.base.common.ad.dialog.FeedAdDialog
import com.tool.base.common.ext.AdHelper
import com.tool.base.common.ext.navigation
import com.tool.base.core.ui.BaseFragment
import com.tool.calendar.R
import com.tool.calendar.data.entity.BaseEntity
import com.tool.calendar.data.model.CardItem
import com.tool.calendar.data.model.DateHelper
import com.tool.calendar.data.model.DateInfo
import com.tool.calendar.databinding.FragmentCalendarBinding
import com.tool.calendar.log.LoggingProcess
import com.tool.calendar.ui.adapter.CalendarAdapter
import com.tool.calendar.util.NotchScreenUtil
import com.tool.calendar.viewmodel.CalendarViewModel
import com.tool.calendar.viewmodel.CalendarViewModelFactory
import com.tool.calendar.widget.PullCoverLayout
import app.feed.FeedLoader
import com.tool.logger.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Registered under this route path so other screens can open the fragment by path instead of by
 * class.
 */
@Route(path = "/calendar/home/fragment")
class CalendarFragment : BaseFragment<FragmentCalendarBinding, CalendarViewModel>(), OnItemChildClickListener {
    /**
     * Both pickers are lateinit and assigned in initData; any show, dismiss or returnData before
     * that throws.
     */
    private lateinit var datePicker: TimePickerView
    private lateinit var starPicker: OptionsPickerView<Any>

    /** 时间选择器时候的占位view, 做沉浸式状态栏的适配调整 */
    private lateinit var spaceTimeView: Space

    /**
     * Assigned only inside the constellation picker's layout callback; showStarPicker resizes it
     * for notched screens.
     */
    private lateinit var spaceStarView: Space
    /**
     * Lazy, so it is first created when initView attaches it; the ids listed below are the only
     * child views that reach onItemChildClick.
     */
    private val adapter by lazy {
        CalendarAdapter(this)
            .apply {
                // 添加点击事件
                addChildClickViewIds(
                    R.id.time_iv,
                    R.id.cl_constellation,
                    R.id.ll_knowledge_change,
                    R.id.yellow_logo
                )
                setOnItemChildClickListener(this@CalendarFragment)
            }
    }

    /** 所有item "业务数据"model */
    private val cardList by lazy {
        // Seven cards in display order with types 0, 1, 3, 2, 3, 4, 3; the three type-3 cards get
        // no entity from this class.
        listOf(
            CardItem(0),
            CardItem(1),
            CardItem(3, "weather_msg"),
            CardItem(2),
            CardItem(3, "weather_msg"),
            CardItem(4),
            CardItem(3, "weather_msg")
        )
    }

    /**
     * Scoped to the activity rather than the fragment, so other fragments of the same activity get
     * this same instance and its LiveData.
     */
    override fun createViewModel(): CalendarViewModel = ViewModelProvider(
        requireActivity(),
        CalendarViewModelFactory()
    ).get(CalendarViewModel::class.java)

    override fun layoutId() = R.layout.fragment_calendar

    override fun initView() {
        mBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recycleView.adapter = this@CalendarFragment.adapter
        // With no animator, setData and notifyDataSetChanged rebind cards without the default
        // change animation.
        mBinding.recycleView.itemAnimator = null
        setupListeners()
        setupPullCover()
    }

    override fun initData() {
        setupDatePicker()
        setupConstellationPicker()
        loadData()
        //同步初始化数据
        adapter.setList(cardList)

    }

    override fun observeData() {
        super.observeData()
        // Fires for every date posted by applyDate or set elsewhere in DateHelper, and keeps the
        // title, the picker wheel and card 0 in step.
        DateHelper.currentDate.observe(this, Observer {
            mBinding.titleIv.text = "${it.year}年${it.month}月${it.day}日 周${it.weekOfDay}"
            val cal = Calendar.getInstance()
            // clear() zeroes the time fields so only the date is set; month is reduced by one
            // because Calendar months start at 0, e.g. month 3 becomes Calendar.MARCH.
            cal.clear()
            cal.set(it.year, it.month - 1, it.day)
            // Skips syncing if a date arrives before setupDatePicker has assigned the picker.
            if (::datePicker.isInitialized) {
                datePicker.setDate(cal)
            }
            //重新加载黄历卡片，但是内容设置为空，用于重新计算时间
            updateCardEntity(0, null)
        })
        // A constellation change may affect any card, so all positions are rebound.
        DateHelper.switchMode.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
        //监听黄历数据
        viewModel.yellowCalendarData.observe(this, Observer {
            Logger.debug("---收到黄历数据--$it")
            updateCardEntity(1, it)
        })
        //监听祈福与注意
        viewModel.luckData.observe(this, Observer {
            updateCardEntity(2, it)
        })
        viewModel.knowledgeData.observe(this, Observer {
            Logger.debug("KNOWLEDGE_TYPE: $it")
            updateCardEntity(4, it)
        })
        // True shows the "knowledge" loading state that showKnowledgeCard starts; false hides it.
        viewModel.knowledgeCardVisible.observe(this, Observer { it ->
            if (it) {
                showLoading("knowledge")
            } else {
                hideLoading()
            }
        })

    }

    private fun loadData() {
        viewModel.loadAll()
    }

    private fun setupPullCover() {
        // Scrolling is first allowed only when ads are open; a failed feed load turns it on
        // anyway.
        mBinding.pullCover.setEnableScroll(AdHelper.adIsOpen())
        requireActivity().run {
            // Each emitted fragment replaces whatever is in calendar_news, so a later emission
            // swaps the feed out.
            FeedLoader(null, this, false, false)
                .load()
                .subscribeBy(
                    onError = {
                        mBinding.pullCover.setEnableScroll(true)
                    },
                    onNext = { fragment ->
                        parentFragmentManager.commit {
                            replace(R.id.calendar_news, fragment)
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        }
                    }
                )
        }

        mBinding.pullCover.setOnPullCoverListener(object : PullCoverLayout.OnPullCoverListener {
            override fun onScroll(fraction: Int, offset: Int) {
            }

            // COVER shows newTopLayout and hides the toolbar as INVISIBLE, so it keeps its space;
            // any other mode restores the toolbar.
            override fun afterScroll(mode: PullCoverLayout.Mode) {
                if (mode == PullCoverLayout.Mode.COVER) {
                    LoggingProcess.trendLogAdCalendarSideSlipShow()
                    mBinding.newTopLayout.visibility = View.VISIBLE
                    mBinding.toolbar.visibility = View.INVISIBLE
                } else {
                    mBinding.newTopLayout.visibility = View.GONE
                    mBinding.toolbar.visibility = View.VISIBLE
                }
            }
        })
        // Forces the cover back to NORMAL from the button in the covered state.
        mBinding.pullCoverReset.setOnClickListener {
            mBinding.pullCover.setMode(PullCoverLayout.Mode.NORMAL)
        }

    }

    private fun setupDatePicker() {
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Selectable range is 1 Dec 1989 to 31 Dec 2070, with today preselected; the day-of-month
        // passed to set keeps the current time of day.
        startDate.set(1989, Calendar.DECEMBER, 1)
        endDate.set(2070, Calendar.DECEMBER, 31)

        // Called by returnData on confirm: applyDate posts the date and the toast shows it in
        // yyyy-MM-dd HH:mm:ss.
        val timePicker = TimePickerBuilder(context,
            OnTimeSelectListener { date, v ->
                applyDate(date)
                Toast.makeText(context, formatDate(date), Toast.LENGTH_SHORT).show()
            })
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(3.0f)
            .setItemVisibleCount(5)
            .setLayoutRes(R.layout.pickerview_calendar, CustomListener { v ->
                val tvCancel = v.findViewById<TextView>(R.id.tv_pickerview_cancel)
                val tvConfirm = v.findViewById<TextView>(R.id.tv_pickerview_confirm)
                val tvTradition = v.findViewById<TextView>(R.id.tv_pickerview_choose_tradition)
                val tvGregorian = v.findViewById<TextView>(R.id.tv_pickerview_choose_gregorian)
                // Captured here because the placeholder exists only in the picker's own layout;
                // showDatePicker resizes it.
                spaceTimeView = v.findViewById(R.id.sp_guide_view)

                // The Gregorian tab starts selected to match the picker's non-lunar default.
                selectGregorianTab(tvTradition, tvGregorian)
                tvTradition.setOnClickListener {
                    selectTraditionTab(tvTradition, tvGregorian)
                    switchCalendarMode(true, v)
                }

                tvGregorian.setOnClickListener {
                    selectGregorianTab(tvTradition, tvGregorian)
                    switchCalendarMode(false, v)
                }

                tvCancel.setOnClickListener { datePicker.dismiss() }
                // returnData must run before dismiss so the select listener receives the wheel's
                // current date.
                tvConfirm.setOnClickListener {
                    datePicker.returnData()
                    datePicker.dismiss()
                }

            })
        datePicker = timePicker.build()
    }

    private fun setupConstellationPicker() {
        val pvOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, _ ->
            if (options1 < 0 && options1 >= viewModel.constellations.size) return@OnOptionsSelectListener
            // Stores the first three characters of the chosen entry, then refreshes the view model
            // and publishes the full entry to switchMode, whose observer rebinds every card.
            viewModel.selectedConstellation.setValue(viewModel.constellations[options1].substring(0, 3))
            viewModel.refreshDate()
            DateHelper.switchMode.setValue(viewModel.constellations[options1])

        }).setLayoutRes(R.layout.pickerview_constellation, CustomListener {
            val tvCancel = it.findViewById<TextView>(R.id.tv_pickerview_cancel)
            val tvConfirm = it.findViewById<TextView>(R.id.tv_pickerview_confirm)
            spaceStarView = it.findViewById(R.id.sp_guide_view)
            tvCancel.setOnClickListener { starPicker.dismiss() }
            tvConfirm.setOnClickListener {
                starPicker.returnData()
                starPicker.dismiss()
            }
        })
            .build<Any>()
        starPicker = pvOptions
        // The wheel entries are the view model's constellations list, so options1 indexes that
        // same list.
        starPicker.setPicker(viewModel.constellations)
    }

    private fun setupListeners() {
        mBinding.refreshing.setOnRefreshListener {
            // The spinner is stopped at once, without waiting for refreshDate to finish.
            mBinding.refreshing.setRefreshing(false)
            adapter.notifyDataSetChanged()
            viewModel.refreshDate()
        }

        mBinding.time.setOnClickListener {
            LoggingProcess.trendLogAdCalendarSetup()
            openAbout()
        }

    }

    /**
     * 刷新某项item: 展示"业务数据"
     * @param entity 数据model
     */
    private fun updateCardEntity(type: Int, entity: BaseEntity?) {
        // indexOfLast picks the last card of that type; a missing type is ignored. A null entity
        // still rebinds the card.
        val itemIndex = adapter.data.indexOfLast { it.type == type }
        if (itemIndex != -1) {
            val newItem = adapter.data[itemIndex]
            newItem.setData(entity)
            adapter.setData(itemIndex, newItem)
        }
    }

    /**
     * @param lunar 是否是农历
     */
    private fun switchCalendarMode(lunar: Boolean, view: View) {
        // Lunar mode widens the first wheel column, e.g. with three columns the weights become 1.4
        // : 0.8 : 0.8, so the first takes about 47% of the width instead of a third.
        datePicker.setLunarCalendar(lunar)
        if (lunar) {
            setWeights(view, 1.4f, 0.8f)
        } else {
            setWeights(view, 1.0f, 1.0f)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pushes the shared current date back into the view model on each resume, then refreshes
        // it even when no date is set.
        val date: DateInfo? = DateHelper.currentDate.getValue()
        date?.let {
            viewModel.setDate(it.calendar)
        }
        viewModel.refreshDate()
    }

    /**
     * 设置重量权重
     */
    private fun setWeights(view: View, tab: Float, value: Float) {
        // The first child gets the tab weight and every other child gets value; each child must
        // use LinearLayout.LayoutParams or the cast throws.
        val timePicker = view.findViewById<ViewGroup>(R.id.timepicker)
        val tv = timePicker.getChildAt(0)
        val param1 = tv.layoutParams as LinearLayout.LayoutParams
        param1.weight = tab
        tv.layoutParams = param1

        val countSize = timePicker.childCount
        for (i in 1 until countSize) {
            val childAt = timePicker.getChildAt(i)
            val params: LinearLayout.LayoutParams = childAt.layoutParams as LinearLayout.LayoutParams
            params.weight = value
            childAt.layoutParams = params
        }
    }

    private fun selectGregorianTab(tvTradition: TextView, tvGregorian: TextView) {
        tvGregorian.isSelected = true
        tvTradition.isSelected = false
    }

    private fun selectTraditionTab(tvTradition: TextView, tvGregorian: TextView) {
        tvGregorian.isSelected = false
        tvTradition.isSelected = true
    }

    /**
     * 显示星座选择弹窗
     */
    private fun showStarPicker() {
        // On notched screens the placeholder is raised to the status-bar height before showing, so
        // the picker content sits below the notch.
        val hasNotch = activity?.let { NotchScreenUtil.hasNotch(it) }!!
        if (hasNotch) {
            val starPickerParam = spaceStarView.layoutParams
            starPickerParam.height = activity?.let { NotchScreenUtil.getStatusBarHeight(it) }!!
            spaceStarView.layoutParams = starPickerParam
            starPicker.show()
        } else {
            starPicker.show()
        }
    }

    /**
     * 显示时间日期选择弹窗
     */
    private fun showDatePicker() {
        // Same notch handling as showStarPicker, applied to the date picker's placeholder.
        val hasNotch = activity?.let { NotchScreenUtil.hasNotch(it) }!!
        if (hasNotch) {
            val timePickerParam = spaceTimeView.layoutParams
            timePickerParam.height = activity?.let { NotchScreenUtil.getStatusBarHeight(it) }!!
            spaceTimeView.layoutParams = timePickerParam
            datePicker.show()
        } else {
            datePicker.show()
        }
    }

    /**
     * Sets the flag first so the loading state is showing while loadAll reloads the data,
     * including the knowledge card.
     */
    private fun showKnowledgeCard() {
        viewModel.knowledgeCardVisible.setValue(true)
        viewModel.loadAll()
    }

    private fun applyDate(date: Date) {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // postValue delivers on the main thread later, so the observer updates the title and card
        // 0 after this call returns.
        DateHelper.currentDate.postValue(DateInfo.fromCalendar(calendar))
    }

    private fun formatDate(date: Date): String {
        Log.d("getTime()", "choice date millis: ${date.time}")
        // Formats with the device's default locale and time zone, 24-hour clock.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(date)
    }

    /**
     * 点击事件区分
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dispatches on the clicked child's id; each branch logs an event before acting.
        when (view.id) {
            R.id.time_iv -> {
                LoggingProcess.trendLogAdCalendarDateChange()
                showDatePicker()
            }
            R.id.cl_constellation -> {
                LoggingProcess.trendLogAdCalendarStarChange()
                showStarPicker()
            }
            R.id.yellow_logo -> {
                LoggingProcess.trendLogAdCalendarJump()
                requireContext().navigation("/calendar/constellation/fragment")
            }
            R.id.ll_knowledge_change -> {
                LoggingProcess.trendLogAdCalendarTeachChange()
                showAd()
            }
        }
    }

    private fun showAd() {
        // The consumer ignores the AdStatus it receives, so any status the dialog reports leads to
        // showKnowledgeCard.
        FeedAdDialog.feedFullScreenDialog(
            "jkzs_plaque",
            listener = object : Consumer<AdStatus> {
                override fun accept(adStatus: AdStatus) {
                    showKnowledgeCard()
                }
            }).show(parentFragmentManager, "AdD")
    }

    /**
     * Opens a container activity by path and passes the about fragment's path as its content.
     */
    fun openAbout() {
        requireContext().navigation(
            "/open/activity/container_title",
            "/open/fragment/about"
        )
    }
}
