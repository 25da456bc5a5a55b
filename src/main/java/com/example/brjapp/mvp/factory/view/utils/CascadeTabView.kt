/*
 * Horizontal tab strip whose tabs come from a map's keys, with each key's list giving that tab's
 * child tags. setData builds the tabs. Clicking a tab highlights it, scrolls it to the centre and
 * builds its tags in one of two places: a dropdown panel that slides in under a dimming mask (mode
 * 0), or an inline flow row (any other mode). The click handlers share selection state through the
 * selected* fields, currentTags and isDropdownShow. The callback reports the chosen key or tag
 * with the tab index and the tag index, or -1 for a tab without tags. Because data is lateinit,
 * setData must run before setSelectedPosition.
 */
package com.example.brjapp.mvp.factory.view.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import com.example.brjapp.R
import com.lorbebex.biscuit.utils.ScreenUtil
import com.lorbebex.biscuit.widget.base.BiscuitTextView
import com.lorbebex.biscuit.widget.container.BiscuitFlowLayout
import com.dratetra.mall.common.utils.Utils

/**
 * describe：选项卡联动View
 */
class CascadeTabView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // The layout must be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_cascade_tab_view, this, true)
    }

    private val scrollView: HorizontalScrollView = findViewById(R.id.scrollView)
    private val tabContainer: LinearLayout = findViewById(R.id.tabContainer)
    private val maskLayer: View = findViewById(R.id.maskLayer)
    private val dropdownLayer: BiscuitFlowLayout = findViewById(R.id.dropdownLayer)
    private val tagContainer: BiscuitFlowLayout = findViewById(R.id.tagContainer)

    /**
     * -1 means no tab is chosen; initTabView resets it, and setSelectedPosition compares against
     * it to avoid re-clicking the current tab.
     */
    private var selectedTabPosition = -1

    private var selectedTabView: BiscuitTextView? = null

    private var selectedImageView: ImageView? = null

    private var selectedTagView: BiscuitTextView? = null

    /**
     * Becomes true as soon as the show animation starts, but false only when the mask fade-out
     * ends, so it stays true while the panel is hiding.
     */
    private var isDropdownShow = false

    /**
     * 0 selects the dropdown presentation; every other value selects the inline tag row.
     */
    private var mode = 0

    /**
     * Keys become tabs in the map's iteration order, so that order defines the tab indices; each
     * value holds that tab's tags.
     */
    private lateinit var data: Map<Pair<String, String>, List<Pair<String, String>>>

    private var currentTags: List<Pair<String, String>> = emptyList()

    /**
     * Receives the selected pair, the tab index and the tag index, which is -1 when the tab has no
     * tags.
     */
    private var listener: ((Pair<String, String>, Int, Int) -> Unit)? = null


    init {
        // Deferred until after layout; places the panel a screen height above its resting spot and
        // leaves the mask gone and transparent, matching the hidden state.
        post {
            dropdownLayer.translationY = -Utils.screenHeight.toFloat()
            maskLayer.visibility = View.GONE
            maskLayer.alpha = 0F
        }

        maskLayer.setOnClickListener {
            hideDropdown()
        }

        // Applies the mode 0 visibilities by default; a later setMode call overrides them.
        setMode(mode)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A child tagged "content" declared in XML is moved to index 0, beneath the inflated tab
        // views, and given a 40 dp top margin so the tab strip does not cover it.
        val view = findViewWithTag<View>("content")
        if (view != null) {
            removeView(view)
            val params = MarginLayoutParams(view.layoutParams)
            params.topMargin = ScreenUtil.dp(context, 40)
            addView(view, 0, params)
        }
    }

    private fun initTabView() {
        // Clears the views and the selection so that a new data set starts with no tab chosen.
        tabContainer.removeAllViews()
        dropdownLayer.removeAllViews()
        selectedTabPosition = -1
        selectedTabView = null
        selectedImageView = null
        selectedTagView = null
        currentTags = emptyList()


        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Each tab captures its own key and index in its click handler.
        data.entries.forEachIndexed { index, entry ->
            val tabView = createTabView(entry.key, index)
            tabContainer.addView(tabView, params)
        }
    }

    private fun createTabView(data: Pair<String, String>, index: Int): View {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_cascade_tab_view, tabContainer, false)

        val ivIndicator = layout.findViewById<ImageView>(R.id.iv_indicator)
        ivIndicator.visibility = View.INVISIBLE

        val tvName = layout.findViewById<BiscuitTextView>(R.id.tv_name)
        tvName.run {
            text = data.second

            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        }

        layout.setOnClickListener {
            // Re-clicking the chosen tab only toggles the dropdown, and only when that tab has
            // tags.
            if (tvName == selectedTabView) {//点击的是已经选中的
                if (currentTags.isNotEmpty()) {
                    if (isDropdownShow) {
                        hideDropdown()
                    } else {
                        showDropdown()
                    }
                }
            } else {
                tvName.setTextColor(Color.parseColor("#1449CE"))

                if (selectedTabView != null) {
                    selectedTabView!!.setTextColor(Color.parseColor("#333333"))
                    selectedImageView!!.visibility = View.INVISIBLE
                }

                selectedTabView = tvName
                selectedImageView = ivIndicator
                selectedTabPosition = index
                scrollToCenter(layout)

                currentTags = getTags(data)
                val hasChild = currentTags.isNotEmpty()
                // In mode 0 the arrow shows and the panel opens; a tab without tags closes any
                // open panel instead.
                if (hasChild) {
                    ivIndicator.visibility = View.VISIBLE

                    initTagView()
                    showDropdown()
                } else {
                    if (isDropdownShow) {
                        hideDropdown()
                    }
                }

                // In inline mode the arrow is hidden again, and the first tag is clicked once the
                // new tags are laid out, unless a tag was chosen before then, as
                // setSelectedPosition does inside its own post.
                if (mode != 0) {
                    tagContainer.visibility = if (currentTags.isEmpty()) View.GONE else View.VISIBLE
                    if (currentTags.isNotEmpty()) {
                        tagContainer.post {
                            if (selectedTagView == null) {
                                tagContainer.getChildAt(0).performClick()
                            }
                        }
                    }
                    ivIndicator.visibility = View.INVISIBLE
                }

                // Tabs with tags report through their tag click instead, so only tag-less tabs
                // report here, with tag index -1.
                if (currentTags.isEmpty()) {
                    listener?.invoke(data, selectedTabPosition, -1)
                }
            }
        }
        return layout
    }

    private fun getTags(tab: Pair<String, String>): List<Pair<String, String>> {
        // The lookup relies on Pair equality, which compares both elements; a missing key yields
        // no tags.
        return data[tab] ?: emptyList()
    }

    private fun scrollToCenter(child: View) {
        // Worked example: a view width of 400 gives centerX 200; a tab with right 350 and width
        // 100 has targetX 300; at scrollX 0 the delta is 100, so the strip scrolls 100 right and
        // the tab's middle lands at the view's middle.
        val centerX = measuredWidth / 2
        val targetX = child.right - child.measuredWidth / 2
        val delta = targetX - (scrollView.scrollX + centerX)
        scrollView.smoothScrollBy(delta, 0)
    }

    private fun initTagView() {
        // Clearing the chosen tag lets hideDropdown and the inline post pick the first tag by
        // default.
        selectedTagView = null

        if (mode == 0) {
            dropdownLayer.removeAllViews()
        } else {
            tagContainer.removeAllViews()
        }

        // Tags are 30 dp high and wrap to their text width.
        val height = ScreenUtil.dp(context, 30)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                height
        )
        currentTags.forEachIndexed { index, tag ->
            if (mode == 0) {
                dropdownLayer.addView(createTagView(tag, index), params)
            } else {
                tagContainer.addView(createTagView(tag, index), params)
            }
        }
    }

    private fun createTagView(name: Pair<String, String>, index: Int): View {
        val tv = BiscuitTextView(context)
                .apply {
                    text = name.second

                    gravity = Gravity.CENTER
                    setTextColor(Color.parseColor("#606266"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)

                    setRadius(ScreenUtil.toDp(15, context))
                    setBackgroundColor(Color.parseColor("#F4F5F6"))

                    val padding = ScreenUtil.dp(context, 10)
                    setPadding(padding, 0, padding, 0)
                }

        tv.setOnClickListener {
            // Re-clicking the chosen tag does nothing, so the listener fires only when the tag
            // changes.
            if (tv == selectedTagView) {//点击的是已经选中的
                //do nothing
            } else {
                tv.setTextColor(Color.parseColor("#1449CE"))
                tv.setBackgroundColor(
                        Color.argb(16, 20, 73, 206)
                )

                if (selectedTagView != null) {
                    selectedTagView!!.setTextColor(Color.parseColor("#606266"))
                    selectedTagView!!.setBackgroundColor(Color.parseColor("#F4F5F6"))
                }

                selectedTagView = tv

                // selectedTagView is set before hideDropdown runs, so hideDropdown skips its
                // default first-tag click and cannot recurse.
                hideDropdown()
                // Reports the tag together with the current tab index and this tag's index.
                listener?.invoke(name, selectedTabPosition, index)
            }
        }

        return tv
    }

    private fun showDropdown() {
        // Inline mode has no panel or mask to animate.
        if (mode != 0) {
            return
        }

        if (selectedImageView != null) {
            // A 180-degree rotation of the indicator marks the panel as open; hideDropdown resets
            // it to 0.
            selectedImageView!!.rotation = 180F
        }

        dropdownLayer.animate()
                .translationY(0f)
                .start()
        maskLayer.visibility = View.VISIBLE
        maskLayer.animate().alpha(1F)
                .setListener(null)
                .start()

        isDropdownShow = true
    }

    private fun hideDropdown() {
        if (mode != 0) {
            return
        }

        if (selectedImageView != null) {
            selectedImageView!!.rotation = 0F
        }

        // Slides the panel up by one screen height, back to the start position set in init.
        dropdownLayer.animate()
                .translationY(-Utils.screenHeight.toFloat())
                .start()
        // The mask stays visible and clickable until its fade ends; showDropdown clears this
        // listener before it fades the mask back in.
        maskLayer.animate().alpha(0F)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        maskLayer.visibility = View.GONE
                        isDropdownShow = false
                    }
                })
                .start()

        // Closing the panel without choosing a tag selects the first tag, which in turn reports it
        // through the listener.
        if (selectedTagView == null && currentTags.isNotEmpty()) {
            //没有点击过就默认点击第一个
            dropdownLayer.getChildAt(0).performClick()
        }
    }

    /**
     * Only switches visibilities and the background; tags are built at tab-click time, in the
     * container for whichever mode is current then.
     */
    fun setMode(mode: Int) {
        this.mode = mode

        dropdownLayer.visibility = if (mode == 0) View.VISIBLE else View.GONE
        tagContainer.visibility = if (mode == 0) View.GONE else View.VISIBLE
        tabContainer.setBackgroundColor(if (mode == 0) Color.WHITE else Color.TRANSPARENT)
    }

    /**
     * Rebuilds every tab and clears the selection; no tab is selected automatically and the
     * listener is not called.
     */
    fun setData(data: Map<Pair<String, String>, List<Pair<String, String>>>) {
        this.data = data
        initTabView()
    }

    fun setSelectedPosition(tabPosition: Int, tagPosition: Int) {
        // Out-of-range tab positions are ignored; the tag position is checked later, against the
        // tags of the tab just selected.
        if (tabPosition >= 0 && tabPosition < data.size) {
            // Posted so that the child views exist and are laid out before they are clicked.
            post {
                // Clicking the current tab again would toggle its dropdown, so that click is
                // skipped.
                if (tabPosition != selectedTabPosition) {
                    tabContainer.getChildAt(tabPosition).performClick()
                }
                // Example: with tab 2 holding three tags and tagPosition 1, this clicks tab 2 and
                // then its second tag, which closes the panel and calls the listener with (tag, 2,
                // 1).
                if (tagPosition >= 0 && tagPosition < currentTags.size) {
                    if (mode == 0) {
                        dropdownLayer.getChildAt(tagPosition).performClick()
                    } else {
                        tagContainer.getChildAt(tagPosition).performClick()
                    }
                }
            }
        }
    }

    fun setOnTabChangeListener(listener: (Pair<String, String>, Int, Int) -> Unit) {
        this.listener = listener
    }

}
