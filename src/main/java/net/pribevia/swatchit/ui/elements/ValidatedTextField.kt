package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import net.pribevia.swatchit.ui.models.ValidatedInput

/**
 * Text field using a [ValidatedInput] as value and builds upon [OutlinedTextField].
 * The keyboard performs "next" as IME action and advances focus to next composable.
 *
 * @param validatedInput the [ValidatedInput] to show in the textfield
 * (delegate to [OutlinedTextField]'s "value")
 * @param onValueChange handles text field changes (delegate to [OutlinedTextField]'s "onValueChange")
 * @param labelText to label the input for user
 * @param keyboardOptions (optional)
 * @param testTag (optional)
 * @param singleLine Boolean (optional, default `true`)
 */
@Composable
fun ValidatedTextField(
    validatedInput: ValidatedInput,
    onValueChange: (String) -> Unit,
    labelText: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    testTag: String = "",
    singleLine: Boolean = true
) {
    // Set once the field first gains focus and never cleared, so errors stay visible after the
    // user leaves the field. rememberSaveable keeps this flag across configuration changes and
    // process recreation, so a rotated screen does not hide errors again.
    var isDirty by rememberSaveable { mutableStateOf(false) }
    // Captured during composition because the onNext callback runs outside composition and cannot
    // read LocalFocusManager itself.
    val focusManager = LocalFocusManager.current
    // The error state and the supporting text use the same condition, so the red outline and the
    // message always appear together. The IME action is merged over the caller's keyboardOptions,
    // so any imeAction the caller passes is replaced by Next.
    OutlinedTextField(
        value = validatedInput.value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 6.dp)
            .testTag(testTag)
            .onFocusChanged { state ->
                if (state.isFocused)
                // Don't show errors if user has not focused this field
                    isDirty = true
            },
        label = { Text(labelText) },
        supportingText = {
            if (validatedInput is ValidatedInput.Invalid && isDirty) {
                // errorMessageId is resolved here, so the message follows the current locale.
                Text(
                    text = stringResource(id = validatedInput.errorMessageId),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
        isError = validatedInput is ValidatedInput.Invalid && isDirty,
        keyboardOptions = keyboardOptions.merge(KeyboardOptions(imeAction = ImeAction.Next)),
        keyboardActions = KeyboardActions(onNext = {
            focusManager.moveFocus(FocusDirection.Down)
        }),
        singleLine = singleLine
    )
}
