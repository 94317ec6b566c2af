package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The app's Material theme for its Compose screens: the given colour scheme, else the light or dark default. */
@Composable
fun AppTheme(darkTheme: Boolean, colorScheme: ColorScheme?, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorScheme ?: if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}
