/*
 * Shows an about dialog with a short description, the installed app version and two link rows that
 * open external pages. Tapping outside the dialog and pressing the confirm button both call the
 * same onDismiss callback. The version comes from the package manager through a private Context
 * extension. Each link row hands its URL to the composition's URI handler.
 */
package net.pribevia.swatchit.ui.elements

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import net.pribevia.swatchit.R

/**
 * The caller decides whether the dialog is on screen and must stop composing it when onDismiss
 * fires, since neither dismissal path hides it by itself.
 */
@Composable
fun AboutDialog(onDismiss: () -> Unit) {
    AlertDialog(
        modifier = Modifier.testTag("AboutDialog"),
        onDismissRequest = { onDismiss() },
        title = { Text(text = stringResource(R.string.about)) },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(text = stringResource(R.string.about_swatchit))

                // Version
                val context = LocalContext.current
                // Read again on each recomposition of the dialog text; the result is never null,
                // because the extension falls back to a string resource.
                val appVersionName = context.getAppVersionName()
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(text = stringResource(R.string.about_version))
                    // weight(1f) gives the version the rest of the row after the label and
                    // spacing, so a long version name wraps rather than squeezing the label.
                    Text(text = appVersionName, modifier = Modifier.weight(1f), style = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold))
                }

                // License
                Link(url = LICENSE_URL, textId = R.string.license)

                // Privacy Policy
                Link(url = PRIVACY_POLICY_URL, textId = R.string.about_privacy_policy_info)
            }
        },
        confirmButton = {
            TextButton(
                modifier = Modifier.testTag("ConfirmAboutButton"),
                onClick = { onDismiss() },
            ) {
                Text(text = stringResource(R.string.confirm))
            }
        },
    )
}

/**
 * Returns the localized unknown string both when the lookup throws NameNotFoundException and when
 * versionName is null; the catch yields null, so a single elvis covers both cases.
 */
private fun Context.getAppVersionName(): String =
    try {
        // The PackageInfoFlags overload exists only from API 33 (Tiramisu); older releases need
        // the int-flag form, which is deprecated from 33 on.
        if (SDK_INT >= TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }.versionName
    } catch (_: PackageManager.NameNotFoundException) {
        null
    } ?: getString(R.string.unknown)

@Composable
private fun Link(url: String, @StringRes textId: Int) {
    val uriHandler = LocalUriHandler.current

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 2f and 1f split the width the row gets 2:1 between button and icon, so a 300 dp
        // row gives 200 dp and 100 dp.
        TextButton(
            onClick = { uriHandler.openUri(url) },
            modifier = Modifier.weight(2f),
        ) {
            Text(
                text = stringResource(textId),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // A null contentDescription marks the icon as decorative, since the button text already
        // names the link.
        Icon(
            Icons.AutoMirrored.Filled.OpenInNew,
            contentDescription = null,
            modifier = Modifier.weight(1f),
        )
    }
}

private const val LICENSE_URL = "https://repo.example/swatchit/blob/main/LICENSE"
private const val PRIVACY_POLICY_URL = "https://repo.example/swatchit/blob/main/PRIVACY.md"
