/*
 * One settings row shows a name, a description and a switch, and sends user changes to its own
 * presenter. bind attaches the row's MVP delegate once, then lets a tap anywhere on the row flip
 * the switch. Flipping fires onCheckedChanged, which asks the presenter to save. loadSettings
 * pushes the stored values back through setName, setDescription and setChecked.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.model.entity.NotificationsSettings

class SettingsListAdapterHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>) : MvpViewHolder(itemView, parentMvpDelegate),
    SettingsListAdapterHolderView {

    /**
     * Assigned by PresenterBinding in SettingsListAdapterHolderPresentersBinder; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SettingsListAdapterHolderPresenter

    init {
        ButterKnife.bind(this, itemView)
    }

    // region PUBLIC METHODS ======================================================================

    fun bind(settings: NotificationsSettings) {
        if (!isBound) {
            // Runs only while isBound is false; the tag embeds this holder's identity, so no two
            // holders share a presenter.
            mvpDelegate.setParentDelegate(parentDelegate, "settings${System.identityHashCode(this)}")
            bindView()
        }

        itemView.setOnClickListener {
            itemView.findViewById<SwitchCompat>(AppResources.ViewIds.switchSetting)!!.isChecked =
                !itemView.findViewById<SwitchCompat>(AppResources.ViewIds.switchSetting)!!.isChecked
        }

        presenter.attachView(this)
        // If the stored value differs from the switch, setChecked fires onCheckedChanged, but
        // saveSwitchState then finds the value unchanged and writes nothing.
        presenter.loadSettings(settings)
    }

    // endregion ==================================================================================


    // region BUTTERKNIFE EVENTS ==================================================================

    @OnCheckedChanged(R.id.switchSetting)
    internal fun onCheckedChanged(isChecked: Boolean) {
        presenter.saveSwitchState(isChecked)
    }

    // endregion ==================================================================================

    override fun setName(nameResId: Int) {
        itemView.findViewById<TextView>(AppResources.ViewIds.settingsName)!!.setText(nameResId)
    }

    override fun setDescription(descriptionResId: Int) {
        itemView.findViewById<TextView>(AppResources.ViewIds.settingDescription)!!.setText(descriptionResId)
    }

    override fun setChecked(checked: Boolean) {
        itemView.findViewById<SwitchCompat>(AppResources.ViewIds.switchSetting)!!.isChecked = checked
    }
}
