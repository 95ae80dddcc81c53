/*
 * Contract for a player panel with tabs: callers select a tab by integer type, optionally
 * animated, and a listener hears each selection and whether the user made it.
 */
package com.tencent.radio.player.viewmodel

interface IPlayerTopPanel {
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @kotlin.annotation.Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class TabType

    public fun setTabListener(listener: TabSelectListener?)
    public fun setTopPanelSelectedTab(TabType: Int, animate: Boolean = false)

    companion object

    public fun interface TabSelectListener {
        public fun onTabSelected(TabType: Int, fromUser: Boolean)
    }
}
