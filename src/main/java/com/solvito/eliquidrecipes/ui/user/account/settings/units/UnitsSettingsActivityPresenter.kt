/*
 * Holds the draft unit settings for the units screen, starting from the logged-in user's stored
 * settings and passing every change on to the view. initialize must be called first: it fills the
 * injected session, API and database fields and then loads the stored values through the same
 * setters the view uses, so fields and widgets start out matching. save sends the nine draft
 * values to the API. A non-null result is written to the local database, replaces the session's
 * settings and closes the screen.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class UnitsSettingsActivityPresenter(): MvpPresenter<UnitsSettingsActivityView>()
{
	@Inject lateinit var userSession: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition

    /**
     * Draft values edited on screen; they can differ from the session's stored settings until a
     * save stores the result. The false and zero defaults hold only until initialize loads real
     * values.
     */
    private var unitMl: Boolean = false
    private var unitG: Boolean = false
    private var unitDrops: Boolean = false
    private var dropsPerMl: Int = 0
    private var nicotinePerMl: Double = 0.0
    private var pgPerMl: Double = 0.0
    private var vgPerMl: Double = 0.0
    private var waterPerMl: Double = 0.0
    private var flavorPerMl: Double = 0.0

    /**
     * Функция, необходимая для инициализация внедрения зависимостей.
     */
    fun initialize()
    {
        // Injection must come before loadSettings, which reads userSession; touching any of these
        // lateinit fields earlier throws UninitializedPropertyAccessException.
        ELPApp.component.inject(this)
        loadSettings()
    }

    private fun loadSettings()
    {
        val settings = userSession.user.settings
        setDropsPerMl(settings.dropsPerMl)
        setNicotinePerMl(settings.nicotinePerMl)
        setPgPerMl(settings.pgPerMl)
        setVgPerMl(settings.vgPerMl)
        setWaterPerMl(settings.waterPerMl)
        setFlavorPerMl(settings.flavorPerMl)
        setUnitMl(settings.isUnitMl)
        setUnitG(settings.isUnitG)
        setUnitDrops(settings.isUnitDrops)
    }

    fun setDropsPerMl(value: Int)
    {
        dropsPerMl = value
        viewState.setDropsPerMl(dropsPerMl)
    }

    fun setNicotinePerMl(value: Double)
    {
        nicotinePerMl = value
        viewState.setNicotinePerMl(nicotinePerMl)
    }

    fun setPgPerMl(value: Double)
    {
        pgPerMl = value
        viewState.setPgPerMl(pgPerMl)
    }

    fun setVgPerMl(value: Double)
    {
        vgPerMl = value
        viewState.setVgPerMl(vgPerMl)
    }

    fun setWaterPerMl(value: Double)
    {
        waterPerMl = value
        viewState.setWaterPerMl(waterPerMl)
    }

    fun setFlavorPerMl(value: Double)
    {
        flavorPerMl = value
        viewState.setFlavorPerMl(flavorPerMl)
    }

    fun showDropsDialog()
    {
        // Callback ids 1 and 3 to 7 must match the cases in the activity's onInputConfirmed. Drops
        // is the only value shown with isDecimal false, so its dialog takes whole numbers.
        viewState.showAmountDialog(dropsPerMl, false, 1, R.string.drops_per_ml)
    }

    fun showNicotineDialog()
    {
        viewState.showAmountDialog(nicotinePerMl, true, 3, R.string.grams_nicotine_per_ml)
    }

    fun showPgDialog()
    {
        viewState.showAmountDialog(pgPerMl, true, 4, R.string.grams_pg_per_ml)
    }

    fun showVgDialog()
    {
        viewState.showAmountDialog(vgPerMl, true, 5, R.string.grams_vg_per_ml)
    }

    fun showWaterDialog()
    {
        viewState.showAmountDialog(waterPerMl, true, 6, R.string.grams_water_per_ml)
    }

    fun showFlavorDialog()
    {
        viewState.showAmountDialog(flavorPerMl, true, 7, R.string.grams_flavor_per_ml)
    }

    fun setUnitMl(value: Boolean)
    {
        unitMl = value
        viewState.setMl(unitMl)
    }

    fun setUnitG(value: Boolean)
    {
        unitG = value
        viewState.setG(unitG)
    }

    fun setUnitDrops(value: Boolean)
    {
        unitDrops = value
        viewState.setDrops(unitDrops)
    }

    fun save()
    {
        // Turned on before the request; the block further down turns it off again.
        viewState.showProgressBar(true)
        apiService.updateDosageSettings(unitMl, unitG, unitDrops,
                                        dropsPerMl,
                                        nicotinePerMl, pgPerMl, vgPerMl, waterPerMl, flavorPerMl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                viewState.showProgressBar(false)
            }
            .subscribe({ settings ->
                           saveToDatabase(settings)
                       },
                       {
                           // This second lambda closes the screen without touching the database or
                           // the session.
                           viewState.close()
                       })
    }

    private fun saveToDatabase(settings: UserSettings?)
    {
        // A null result skips storing and closing, so the screen stays open with its draft values.
        if(settings != null)
        {
            // Stores the returned settings through a DBFlow fast-save transaction, executed
            // directly against the writable database.
            val transaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(UserSettings::class.java)).addAll(settings).build()
            transaction.execute(database.writableDatabase)
            // Replacing the session copy makes later dialogs and later loads start from the saved
            // values.
            userSession.user.settings = settings
            viewState.close()
        }
    }

}
