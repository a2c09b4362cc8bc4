/*
 * Stands between a presenter and its FlavorHolderView instances, recording each view call as a
 * command so a row's state survives views coming and going. Every override wraps its arguments in
 * the matching inner command, passes it to mViewCommands.beforeApply, calls the same method with
 * the same arguments on each attached view, and then calls afterApply. With no view attached it
 * stops after beforeApply, and the command stays queued for replay when a view attaches. The inner
 * command classes each hold one call's arguments and repeat that call on whatever view is passed
 * to apply.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.RecipeBase

/**
 * mViews and mViewCommands come from MvpViewState; every override below touches them in the same
 * order.
 */
class `FlavorHolderView$$State` : MvpViewState<FlavorHolderView>(), FlavorHolderView {
    
    override fun setFlavorName(name: String) {
        // The command is built first so the same object is queued by beforeApply and later handed
        // to afterApply.
        val setFlavorNameCommand: SetFlavorNameCommand = SetFlavorNameCommand(name)
        // beforeApply runs even when no view is attached, which is what lets a view attached later
        // still receive this name.
        this.mViewCommands.beforeApply(setFlavorNameCommand)
        // Null or empty mViews means there is nothing to draw on now, so the loop and afterApply
        // are both skipped.
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            // Every attached view gets the call, in the iteration order of mViews, so one
            // presenter can feed several views at once.
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setFlavorName(name)
            }
            // afterApply is reached only after the call has been delivered to at least one view.
            this.mViewCommands.afterApply(setFlavorNameCommand)
            return
        }
        return
    }
    
    /**
     * Same record-then-deliver sequence as setFlavorName; the url is queued exactly as given, and
     * any loading happens in the receiving view.
     */
    override fun setFlavorTasteImage(url: String) {
        val setFlavorTasteImageCommand: SetFlavorTasteImageCommand = SetFlavorTasteImageCommand(url)
        this.mViewCommands.beforeApply(setFlavorTasteImageCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setFlavorTasteImage(url)
            }
            this.mViewCommands.afterApply(setFlavorTasteImageCommand)
            return
        }
        return
    }
    
    /**
     * Under AddToEndStrategy each call is appended, so a second setManufacturerName adds a second
     * command rather than replacing the first, and both are replayed in order.
     */
    override fun setManufacturerName(name: String) {
        val setManufacturerNameCommand: SetManufacturerNameCommand = SetManufacturerNameCommand(name)
        this.mViewCommands.beforeApply(setManufacturerNameCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setManufacturerName(name)
            }
            this.mViewCommands.afterApply(setManufacturerNameCommand)
            return
        }
        return
    }
    
    /**
     * percent is stored and forwarded unformatted; formatting happens only in the view that
     * receives it.
     */
    override fun setFlavorAmountPercent(percent: Double) {
        val setFlavorAmountPercentCommand: SetFlavorAmountPercentCommand = SetFlavorAmountPercentCommand(percent)
        this.mViewCommands.beforeApply(setFlavorAmountPercentCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setFlavorAmountPercent(percent)
            }
            this.mViewCommands.afterApply(setFlavorAmountPercentCommand)
            return
        }
        return
    }
    
    /**
     * All three arguments go into one command, so mode and bold are always replayed together with
     * the ml value they were sent with.
     */
    override fun setFlavorAmountMl(ml: Double, mode: Int, bold: Boolean) {
        val setFlavorAmountMlCommand: SetFlavorAmountMlCommand = SetFlavorAmountMlCommand(ml, mode, bold)
        this.mViewCommands.beforeApply(setFlavorAmountMlCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setFlavorAmountMl(ml, mode, bold)
            }
            this.mViewCommands.afterApply(setFlavorAmountMlCommand)
            return
        }
        return
    }
    
    override fun setFlavorAmountMg(amount: Double) {
        val setFlavorAmountMgCommand: SetFlavorAmountMgCommand = SetFlavorAmountMgCommand(amount)
        this.mViewCommands.beforeApply(setFlavorAmountMgCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setFlavorAmountMg(amount)
            }
            this.mViewCommands.afterApply(setFlavorAmountMgCommand)
            return
        }
        return
    }
    
    override fun setAlerts(enabled: Boolean) {
        val setAlertsCommand: SetAlertsCommand = SetAlertsCommand(enabled)
        this.mViewCommands.beforeApply(setAlertsCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setAlerts(enabled)
            }
            this.mViewCommands.afterApply(setAlertsCommand)
            return
        }
        return
    }
    
    /**
     * Visibility calls are queued just like value calls, so a view attached later gets both the ml
     * value and whether it should be shown.
     */
    override fun showMl(visible: Boolean) {
        val showMlCommand: ShowMlCommand = ShowMlCommand(visible)
        this.mViewCommands.beforeApply(showMlCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.showMl(visible)
            }
            this.mViewCommands.afterApply(showMlCommand)
            return
        }
        return
    }
    
    override fun showMg(visible: Boolean) {
        val showMgCommand: ShowMgCommand = ShowMgCommand(visible)
        this.mViewCommands.beforeApply(showMgCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.showMg(visible)
            }
            this.mViewCommands.afterApply(showMgCommand)
            return
        }
        return
    }
    
    override fun showDrops(visible: Boolean) {
        val showDropsCommand: ShowDropsCommand = ShowDropsCommand(visible)
        this.mViewCommands.beforeApply(showDropsCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.showDrops(visible)
            }
            this.mViewCommands.afterApply(showDropsCommand)
            return
        }
        return
    }
    
    /**
     * amount stays a Long inside the command, so a replay gives the view the same whole count.
     */
    override fun setFlavorAmountDrops(amount: Long) {
        val setFlavorAmountDropsCommand: SetFlavorAmountDropsCommand = SetFlavorAmountDropsCommand(amount)
        this.mViewCommands.beforeApply(setFlavorAmountDropsCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setFlavorAmountDrops(amount)
            }
            this.mViewCommands.afterApply(setFlavorAmountDropsCommand)
            return
        }
        return
    }
    
    /**
     * base is kept as the enum value, not as an image, so the view chooses the drawable again on
     * every replay.
     */
    override fun setBase(base: RecipeBase) {
        val setBaseCommand: SetBaseCommand = SetBaseCommand(base)
        this.mViewCommands.beforeApply(setBaseCommand)
        if (mViews != null && !mViews.isEmpty()) {
            val it2 = mViews
            val it: Iterator<FlavorHolderView> = it2.iterator()
            
            while (it.hasNext()) {
                val view: FlavorHolderView = it.next()
                view.setBase(base)
            }
            this.mViewCommands.afterApply(setBaseCommand)
            return
        }
        return
    }
    
    /**
     * Each command is tagged with the name of the method it replays and carries the strategy class
     * AddToEndStrategy, which decides how it sits in the queue next to earlier commands.
     */
    inner class SetBaseCommand(val base: RecipeBase) : ViewCommand<FlavorHolderView>("setBase", AddToEndStrategy::class.java) {
        
        /**
         * apply only forwards the stored argument; it never touches mViews, so a replay reaches
         * just the view passed in.
         */
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setBase(base)
        }
    }
    
    inner class SetFlavorAmountDropsCommand(val amount: Long) : ViewCommand<FlavorHolderView>("setFlavorAmountDrops", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setFlavorAmountDrops(amount)
        }
    }
    
    inner class ShowDropsCommand(val visible: Boolean) : ViewCommand<FlavorHolderView>("showDrops", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.showDrops(visible)
        }
    }
    
    inner class ShowMgCommand(val visible: Boolean) : ViewCommand<FlavorHolderView>("showMg", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.showMg(visible)
        }
    }
    
    inner class ShowMlCommand(val visible: Boolean) : ViewCommand<FlavorHolderView>("showMl", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.showMl(visible)
        }
    }
    
    inner class SetAlertsCommand(val enabled: Boolean) : ViewCommand<FlavorHolderView>("setAlerts", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setAlerts(enabled)
        }
    }
    
    inner class SetFlavorAmountMgCommand(val amount: Double) : ViewCommand<FlavorHolderView>("setFlavorAmountMg", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setFlavorAmountMg(amount)
        }
    }
    
    /**
     * The ml value is stored in a field named amount and passed back as the first argument,
     * matching the order of setFlavorAmountMl(ml, mode, bold).
     */
    inner class SetFlavorAmountMlCommand(val amount: Double, val mode: Int, val bold: Boolean) : ViewCommand<FlavorHolderView>("setFlavorAmountMl", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setFlavorAmountMl(amount, mode, bold)
        }
    }
    
    /**
     * Each command holds only vals, so replaying it any number of times hands the view the same
     * value.
     */
    inner class SetFlavorAmountPercentCommand(val percent: Double) : ViewCommand<FlavorHolderView>("setFlavorAmountPercent", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setFlavorAmountPercent(percent)
        }
    }
    
    inner class SetManufacturerNameCommand(val name: String) : ViewCommand<FlavorHolderView>("setManufacturerName", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setManufacturerName(name)
        }
    }
    
    inner class SetFlavorTasteImageCommand(val url: String) : ViewCommand<FlavorHolderView>("setFlavorTasteImage", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setFlavorTasteImage(url)
        }
    }
    
    /**
     * The tag string given to ViewCommand matches the name of the method that apply calls.
     */
    inner class SetFlavorNameCommand(val name: String) : ViewCommand<FlavorHolderView>("setFlavorName", AddToEndStrategy::class.java) {
        
        override fun apply(mvpView: FlavorHolderView) {
            mvpView.setFlavorName(name)
        }
    }
}
