/*
 * Runs the home screen: a view pager of tabs that changes only through the bottom navigation bar,
 * two clickable panels inside a card, an animation, and three content requests to the shared ad
 * loader. createBinding builds MainScreenBinding by hand, and every other hook reads it back
 * through getBinding() with a cast. Work from HomeViewModel runs in separate coroutines on
 * lifecycleScope, so it ends when the activity is destroyed.
 */
package com.pelvivik.scanner.ui.home

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ads2.AdLoader2
import app.base2.BaseActivity
import app.ui.binding.CardPairBinding
import app.ui.binding.FrameAnimationBinding
import app.ui.binding.MainScreenBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvivik.scanner.R
import app.home.HomePageCallback
import app.home.HomePageClickListener
import app.home.HomeTabsAdapter
import app.home.HomeViewModel
import app.home.NoOpCallback
import kotlinx.coroutines.launch
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import strings.StringDecoder

class HomePageActivity : BaseActivity() {
    override fun getStatusBarColor() = ContextCompat.getColor(this, R.color.al)
    val viewModel: HomeViewModel by viewModels()

    /**
     * Looks up each child in turn and sets id just before each lookup, so when one is missing the
     * NullPointerException names exactly that view's resource.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.e7, null, false)
        var id = R.id.c3
        val navBar = ViewBindings.findChildViewById<android.view.View>(view, R.id.c3) as BottomNavigationView?
        if (navBar != null) {
            id = R.id.jy
            val layout = ViewBindings.findChildViewById<android.view.View>(view, R.id.jy) as LinearLayout?
            if (layout != null) {
                id = R.id.jz
                val cardRoot = ViewBindings.findChildViewById<android.view.View>(view, R.id.jz)
                if (cardRoot != null) {
                    val card = cardRoot as CardView
                    // The panels sit inside the card, so they get their own id variable and are
                    // looked up under cardRoot, and a missing panel is reported through the card's
                    // resources.
                    var cardChildId = R.id.kh
                    val leftPanel = ViewBindings.findChildViewById<android.view.View>(cardRoot, R.id.kh) as LinearLayout?
                    if (leftPanel != null) {
                        cardChildId = R.id.kj
                        val rightPanel = ViewBindings.findChildViewById<android.view.View>(cardRoot, R.id.kj) as LinearLayout?
                        if (rightPanel != null) {
                            val cards = CardPairBinding(card, card, leftPanel, rightPanel, 0)
                            id = R.id.k3
                            val animationRoot = ViewBindings.findChildViewById<android.view.View>(view, R.id.k3)
                            if (animationRoot != null) {
                                val animation = FrameAnimationBinding.bind(animationRoot)
                                id = R.id.ts
                                val pager = ViewBindings.findChildViewById<android.view.View>(view, R.id.ts) as ViewPager2?
                                if (pager != null) {
                                    return MainScreenBinding(view as ConstraintLayout, navBar, layout, cards, animation, pager)
                                }
                            }
                            // Reached when the animation root or the pager is missing; id holds
                            // whichever of the two was looked up last.
                            val resourceName = view.resources.getResourceName(id)
                            throw NullPointerException(StringDecoder.decode("") + resourceName)
                        }
                    }
                    val cardResourceName = cardRoot.resources.getResourceName(cardChildId)
                    throw NullPointerException(StringDecoder.decode("") + cardResourceName)
                }
            }
        }
        // Reached when the navigation bar, the layout or the card root is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initListeners() {
        val bottomNav = (getBinding() as MainScreenBinding).navBar
        // Clearing the tint list lets menu icons keep their own drawable colours instead of the
        // bar's tint.
        bottomNav.itemIconTintList = null
        bottomNav.setOnItemSelectedListener { item ->
            // Each navigation item shows the pager page at its position
            val menu = bottomNav.menu
            // A menu item's position is its page index: the third item (index 2) shows page 2
            // without smooth scrolling, so the menu order must match the adapter's page order.
            for (index in 0 until menu.size()) {
                if (menu.getItem(index).itemId == item.itemId) (getBinding() as MainScreenBinding).pager.setCurrentItem(index, false)
            }
            true
        }
        // Adds a custom view to the fourth navigation item; failures are ignored
        try {
            // Assumes the bar's first child is its menu view and that it holds at least four
            // items; if either is not true, the cast throws and the catch skips the custom view.
            val menuView = (getBinding() as MainScreenBinding).navBar.getChildAt(0) as BottomNavigationMenuView
            val itemView = menuView.getChildAt(3) as BottomNavigationItemView
            // Inflating against menuView without attaching gives the layout params a parent, and
            // the view is then added to the item view instead.
            val itemLayout = LayoutInflater.from(this).inflate(R.layout.c8, menuView, false) as LinearLayout
            // Gravity.TOP | Gravity.CENTER_HORIZONTAL
            itemLayout.gravity = 49
            itemView.addView(itemLayout)
        } catch (e: Exception) {
        }
    }
    override fun initObservers() {
        (getBinding() as MainScreenBinding).cards.leftPanel.setOnClickListener(HomePageClickListener(this, 0))
        (getBinding() as MainScreenBinding).cards.rightPanel.setOnClickListener(HomePageClickListener(this, 1))
    }

    override fun initData() {
        // Each task gets its own coroutine, so one that suspends for a long time does not hold up
        // the others.
        lifecycleScope.launch { viewModel.observeProgressState(this@HomePageActivity) }
        lifecycleScope.launch { viewModel.observeSearchState(this@HomePageActivity) }
        lifecycleScope.launch { viewModel.observeListState(this@HomePageActivity) }
        lifecycleScope.launch { viewModel.restoreLastTab(this@HomePageActivity) }
        lifecycleScope.launch { viewModel.refreshPrefsTop(this@HomePageActivity) }
        lifecycleScope.launch { viewModel.refreshPrefsMiddle(this@HomePageActivity) }
        lifecycleScope.launch { viewModel.refreshPrefsBottom(this@HomePageActivity) }
    }

    override fun initViews() {
        // The callback is enabled from the start, so it takes every back press while this activity
        // is active.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Back on the home screen leaves the app
            override fun handleOnBackPressed() = finishAffinity()
        })
        val adapter = HomeTabsAdapter(this)
        (getBinding() as MainScreenBinding).pager.apply {
            // Swiping is off, so pages change only through the navigation listener.
            isUserInputEnabled = false
            // Keeps two pages on each side of the current one alive, so switching tabs does not
            // rebuild them.
            offscreenPageLimit = 2
            this.adapter = adapter
        }
        val loader = AdLoader2.defaultInstance
        // This is the first of three requests to the same loader; only this one sends a metadata
        // map, with a single entry, and it passes HomePageCallback with 0, the next one 1.
        loader.requestContent(activity = this, adName = StringDecoder.decode(""), callback = HomePageCallback(this, 0), metaData = mapOf(StringDecoder.decode("") to StringDecoder.decode("")))
        val bindingMain = getBinding() as MainScreenBinding
        bindingMain.animation.frame.setBackgroundResource(R.drawable.dg)
        bindingMain.animation.animation.setAnimation(R.raw.d)
        loader.requestContent(activity = this, adName = StringDecoder.decode(""), callback = HomePageCallback(this, 1), metaData = null)
        loader.requestContent(activity = this, adName = StringDecoder.decode(""), callback = NoOpCallback(), metaData = null)
    }

    companion object {
        /** The property references of this screen, for Java callers that read them. */
        @JvmField
        val propertyRefs: Array<kotlin.reflect.KProperty<*>> = emptyArray()

        /**
         * Gives Java callers the typed binding; like every other reader here, it relies on
         * createBinding having returned a MainScreenBinding.
         */
        @JvmStatic
        fun bindingOf(activity: HomePageActivity): MainScreenBinding = activity.getBinding() as MainScreenBinding
    }
}
