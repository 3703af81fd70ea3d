package theme.preference

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import theme.appThemes.Themes

class ThemePrefManager(context: Context, private val coroutineScope: ICustomCoroutineScope
): IThemePrefManager {

    companion object {
        /**
         * The preferencesDataStore delegate must stay a single top-level instance per file name,
         * since two DataStores on one file fail at runtime.
         */
        private val Context.dataStore by preferencesDataStore("app_preferences")
        val THEME_NAME = stringPreferencesKey("theme_name")
    }

    private val dataStore: DataStore<Preferences> = context.dataStore


    /**
     * This getter builds a new StateFlow on every access, so callers should keep the instance they
     * get. Until the first read, and whenever no name is stored, the value falls back to the
     * welmevik theme name.
     */
    override val currentTheme: StateFlow<String>
        get() = dataStore.data
            .map {
                it[THEME_NAME] ?: Themes.WELMEVIK.themeName
            }.stateIn(coroutineScope.IOScope, SharingStarted.Lazily, Themes.WELMEVIK.themeName)

}
