/*
 * Shows the dosage-unit settings screen and forwards every user action to
 * UnitsSettingsActivityPresenter, which holds the draft values and pushes them back through the
 * view methods below. Clicking a row asks the presenter for an input dialog. The dialog's
 * confirmed text returns through onInputConfirmed, keyed by the callback id the presenter chose,
 * and is parsed into the matching presenter setter. Unit checkboxes report their changes to the
 * presenter, which echoes the state back through setMl, setG and setDrops. The save menu item
 * starts the presenter's upload, and the presenter later switches the progress indicator and calls
 * close.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.utils.HtmlUtils

class UnitsSettingsActivity: MvpActivity(), InputDialog.InputCallback, UnitsSettingsActivityView
{
	// Filled in through UnitsSettingsActivityPresentersBinder.bind, whose field tag "presenter"
	// matches this property's name.
	@InjectPresenter
	lateinit var presenter: UnitsSettingsActivityPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_settings_units)
		ButterKnife.bind(this)
		// The refresh layout is used only as a progress indicator, so pulling it is turned off and
		// showProgressBar alone changes its state.
		findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isEnabled = false
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)!!)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowHomeEnabled(true)
		supportActionBar?.setTitle(HtmlUtils.toSpanned("<b>${getString(R.string.units)}</b>"))
		// Runs after the content view and ButterKnife binding, because initialize loads the stored
		// settings and pushes them into these views.
		presenter.initialize()
	}

	//Метод для создания меню экшн-бара
	override fun onCreateOptionsMenu(menu: Menu): Boolean
	{
		// Adds the save menu, whose item_save is routed to presenter.save in
		// onOptionsItemSelected.
		menuInflater.inflate(R.menu.save, menu)
		return super.onCreateOptionsMenu(menu)
	}

	//Метод для обработки нажатий на пункты экшн-бара
	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		//Обработка нажатия кнопки возврата. Закрытие активити
		return when(item.itemId)
		{
			// Returning true marks the item as handled, so the base class does not process it
			// again.
			android.R.id.home ->
			{
				onBackPressed()
				true
			}
			R.id.item_save ->
			{
				presenter.save()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	@OnClick(R.id.drops_per_ml)
	internal fun onDropsClick() = presenter.showDropsDialog()

	@OnClick(R.id.grams_nicotine_per_mg)
	internal fun onNicotineClick() = presenter.showNicotineDialog()

	@OnClick(R.id.grams_pg_per_ml)
	internal fun onPgClick() = presenter.showPgDialog()

	@OnClick(R.id.grams_vg_per_ml)
	internal fun onVgClick() = presenter.showVgDialog()

	@OnClick(R.id.grams_water_per_ml)
	internal fun onWaterClick() = presenter.showWaterDialog()

	@OnClick(R.id.grams_flavor_per_ml)
	internal fun onFlavorClick() = presenter.showFlavorDialog()

	// The presenter echoes the new state back through setMl; a checkbox only reports a change when
	// its state actually changes, so the round trip stops there.
	@OnCheckedChanged(R.id.ml)
	internal fun onCheckMlChecked(isChecked: Boolean) = presenter.setUnitMl(isChecked)

	@OnCheckedChanged(R.id.gramms)
	internal fun onCheckGChecked(isChecked: Boolean) = presenter.setUnitG(isChecked)

	@OnCheckedChanged(R.id.drops)
	internal fun onCheckDropsChecked(isChecked: Boolean) = presenter.setUnitDrops(isChecked)

	//------------------------------------------------
	//region MvpView
	override fun showAmountDialog(amount: Number, isDecimal: Boolean, callbackId: Int, titleId: Int)
	{
		val title = getString(titleId)
		// Decimal values are prefilled as a Double with room for 6 characters, e.g. 1.01 becomes
		// "1.01"; integer values use toInt and 3 characters, e.g. 20 becomes "20".
		DialogHelper.showInput(supportFragmentManager, title,
		                       value = if(isDecimal) amount.toDouble().toString() else amount.toInt().toString(),
		                       callbackId = callbackId,
		                       type = 2,
		                       length = if(isDecimal) 6 else 3,
		                       null,
		                       false,
		                       isDecimal = isDecimal,
		                       listener = this)
	}

	override fun setMl(value: Boolean)
    {
        findViewById<AppCompatCheckBox>(R.id.ml)!!.isChecked = value
    }

	override fun setG(value: Boolean)
    {
        findViewById<AppCompatCheckBox>(R.id.gramms)!!.isChecked = value
    }

	override fun setDrops(value: Boolean)
    {
        findViewById<AppCompatCheckBox>(R.id.drops)!!.isChecked = value
    }

	override fun close() = finish()

	override fun showProgressBar(show: Boolean)
	{
        // Posting the change queues it on the view's message queue, so it runs on the main thread
        // after pending layout work.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.post {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = show
        }
    }

	override fun setDropsPerMl(value: Int)
    {
        findViewById<TextView>(R.id.dropsPerMl)!!.text = value.toString()
    }

	override fun setNicotinePerMl(value: Double)
    {
        findViewById<TextView>(R.id.gramsNicotinePerMl)!!.text = value.toString()
    }

	override fun setPgPerMl(value: Double)
    {
        findViewById<TextView>(R.id.gramsPgPerMl)!!.text = value.toString()
    }

	override fun setVgPerMl(value: Double)
    {
        findViewById<TextView>(R.id.gramsVgPerMl)!!.text = value.toString()
    }

	override fun setWaterPerMl(value: Double)
    {
        findViewById<TextView>(R.id.gramsWaterPerMl)!!.text = value.toString()
    }

	override fun setFlavorPerMl(value: Double)
    {
        findViewById<TextView>(R.id.grams_flavor_per_ml)!!.text = value.toString()
    }
	//endregion

	//------------------------------------------------
	//region InputCallback
	override fun onInputConfirmed(value: String, callbackId: Int)
	{
        if(value.trim().isEmpty()) return
        //Идентификаторы совпадают с передаваемыми презентером при показе диалога
        when(callbackId)
        {
            // Only id 1 is parsed as an Int, matching the integer drops dialog; ids other than 1
            // and 3 to 7 fall through and are ignored.
            1 ->  presenter.setDropsPerMl(value.toIntOrNull() ?: return)
            3 ->  presenter.setNicotinePerMl(value.toDoubleOrNull() ?: return)
            4 ->  presenter.setPgPerMl(value.toDoubleOrNull() ?: return)
            5 ->  presenter.setVgPerMl(value.toDoubleOrNull() ?: return)
            6 ->  presenter.setWaterPerMl(value.toDoubleOrNull() ?: return)
            7 ->  presenter.setFlavorPerMl(value.toDoubleOrNull() ?: return)
        }
    }
	//endregion
}
