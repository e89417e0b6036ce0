/*
 * Hosts the scratch-card game: during view setup it tints the status bar, then fetches the
 * fragment at the home route from ARouter and places it in the window's content container.
 */
package com.mc.cpyr.module_scratchers.view

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import com.frame.core.base.ui.activity.BaseActivity
import com.common.lib.core.util.statusbar.StatusBarUtil
import com.common.lib.res.R

/**
 * 刮刮卡游戏
 */
@Route(path = "/scratchers/pages/main")
class ScratchersActivity: BaseActivity() {

    override fun initView() {
        StatusBarUtil.setColor(
            this, ContextCompat.getColor(
                this, R.color.colorStatusBar
            )
        )
        // The cast throws if navigation returns null or anything other than a Fragment.
        val fragment = ARouter.getInstance().build("/scratchers/pages/home").navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // Targets the window's root content container, not a view from a layout.
        transaction.replace(android.R.id.content, fragment)
        transaction.commit()
    }

}
