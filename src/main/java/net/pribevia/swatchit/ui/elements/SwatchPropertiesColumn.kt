/*
 * Builds the swatch edit form: text fields, a needle-size dropdown and a creation-date field that
 * opens a date picker dialog. Each field reads its value from the passed SwatchFormState and sends
 * edits to SwatchFormStateManager through its on...Change callback, so the form data lives outside
 * these composables. Only two UI flags are kept here, the menu-open flag and the dialog-open flag,
 * and both are held with rememberSaveable. A confirmed date goes from DatePickerModal through
 * DatePickerFieldToModal's onDateSelected to manager.onCreatedAtChange.
 */
package net.pribevia.swatchit.ui.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import net.pribevia.swatchit.R
import net.pribevia.swatchit.ui.enums.KnittingNeedleSize
import net.pribevia.swatchit.ui.models.SwatchFormState
import net.pribevia.swatchit.ui.models.SwatchFormStateManager
import net.pribevia.swatchit.ui.models.toFormattedDate

/**
 * Fields are laid out top to bottom in a fixed order. Values come only from formState, and every
 * edit is forwarded to manager, so nothing here changes formState itself.
 */
@Composable
internal fun SwatchPropertiesColumn(
    innerPadding: PaddingValues,
    manager: SwatchFormStateManager,
    formState: SwatchFormState
) {

    // rememberSaveable keeps the open or closed state of the needle menu across configuration
    // changes such as rotation. It starts closed.
    val needleMenuExpanded = rememberSaveable { mutableStateOf(false) }

    // padding(innerPadding) comes before verticalScroll, so the caller's insets stay outside the
    // scrolling area. imePadding then adds room for the soft keyboard so lower fields can scroll
    // above it.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .imePadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // The testTag strings are the handles UI tests use to find each field.
        ValidatedTextField(
            validatedInput = formState.name,
            onValueChange = { manager.onNameChange(it) },
            labelText = stringResource(id = R.string.swatch_name),
            testTag = "Name"
        )
        ValidatedTextField(
            validatedInput = formState.yarnManufacturer,
            onValueChange = { manager.onYarnManufacturerChange(it) },
            labelText = stringResource(id = R.string.yarn_manufacturer),
            testTag = "YarnManufacturer"
        )
        ValidatedTextField(
            validatedInput = formState.yarnName,
            onValueChange = { manager.onYarnNameChange(it) },
            labelText = stringResource(id = R.string.yarn_name),
            testTag = "YarnName",
        )

        // onExpandedChange ignores its argument and flips the flag, so each tap on the anchor
        // opens or closes the menu.
        ExposedDropdownMenuBox(
            expanded = needleMenuExpanded.value,
            onExpandedChange = {
                needleMenuExpanded.value = !needleMenuExpanded.value
            },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 6.dp)
        ) {

            // The field is read-only and onValueChange does nothing, so its text changes only when
            // a menu pick updates needleSize in formState.
            OutlinedTextField(
                value = formState.needleSize.displayValue,
                onValueChange = { },
                readOnly = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, true)
                    .testTag("NeedleSize"),
                label = { Text(stringResource(R.string.needle_size)) },
                // The description is read from resources for accessibility.
                trailingIcon = { Icon(Icons.Default.ArrowDropDown, stringResource(R.string.drop_down_description)) }
            )
            // Dismissing by tapping outside or pressing back closes the menu and keeps the current
            // needle size.
            ExposedDropdownMenu(
                expanded = needleMenuExpanded.value,
                onDismissRequest = { needleMenuExpanded.value = false }
            ) {
                // There is one item per KnittingNeedleSize entry, in declaration order. A click
                // forwards that size to the manager and closes the menu.
                KnittingNeedleSize.entries.forEach { needleSize ->
                    DropdownMenuItem(
                        text = { Text(needleSize.displayValue) },
                        onClick = {
                            manager.onNeedleSizeChange(needleSize)
                            needleMenuExpanded.value = false
                        },
                    )
                }

            }

        }

        ValidatedTextField(
            validatedInput = formState.pattern,
            onValueChange = { manager.onPatternChange(it) },
            labelText = stringResource(id = R.string.pattern),
            testTag = "Pattern"
        )

        // singleLine = false lets notes wrap over several lines, unlike the other text fields.
        ValidatedTextField(
            validatedInput = formState.notes,
            onValueChange = { manager.onNotesChange(it) },
            labelText = stringResource(id = R.string.notes),
            testTag = "Notes",
            singleLine = false,
        )

        // The picked date arrives as epoch milliseconds and is passed straight to the manager.
        DatePickerFieldToModal(state = formState, onDateSelected = {
            manager.onCreatedAtChange(it)
        })

    }

}

/**
 * Shows createdAt as text. A completed tap sets showModal, and the dialog stays composed while
 * that flag is true.
 */
@Composable
fun DatePickerFieldToModal(state: SwatchFormState, onDateSelected: (Long) -> Unit) {

    val showModal = rememberSaveable { mutableStateOf(false) }
    OutlinedTextField(
        value = state.createdAt.toFormattedDate(),
        onValueChange = { },
        label = { Text(stringResource(R.string.created_at)) },
        // Literal format hint, not a string resource: it matches toFormattedDate's pattern.
        placeholder = { Text("DD/MM/YYYY") },
        trailingIcon = { Icon(Icons.Default.DateRange, stringResource(R.string.date_picker_description)) },
        readOnly = true,
        modifier = Modifier
            .testTag("CreatedAt")
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 6.dp)
            // The field is read-only, so a completed tap opens the date picker dialog.
            .pointerInput(state.createdAt) {
                // The Initial pass sees pointer events before the read-only text field handles
                // them, and this handler does not consume them. The pointerInput key is createdAt,
                // so the handler restarts whenever the date changes.
                awaitEachGesture {
                    awaitFirstDown(pass = PointerEventPass.Initial)
                    // waitForUpOrCancellation returns null if the gesture is cancelled or the
                    // pointer leaves the field, and in that case no dialog opens.
                    val upEvent = waitForUpOrCancellation(pass = PointerEventPass.Initial)
                    if (upEvent != null) showModal.value = true

                }
            })

    // onDismiss clears the flag, which removes the dialog from composition. This happens both
    // after confirm and after cancel.
    if (showModal.value)
        DatePickerModal(onDateSelected = onDateSelected, onDismiss = { showModal.value = false })
}

/**
 * DatePickerDialog and rememberDatePickerState are experimental Material 3 APIs, which is why the
 * opt-in is needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(onDateSelected: (Long) -> Unit, onDismiss: () -> Unit) {

    // The picker starts in calendar mode with no selection, not with the current createdAt. So OK
    // stays disabled until the user taps a day.
    val datePickerState = rememberDatePickerState(initialDisplayMode = DisplayMode.Picker)

    // OK is enabled only while selectedDateMillis is non-null, which is what keeps the !! from
    // failing. On click it sends the millis and then closes. Cancel and outside dismissal only
    // close the dialog, so onDateSelected is not called and createdAt stays unchanged.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis!!)
                    onDismiss()
                },
                enabled = datePickerState.selectedDateMillis != null,
                modifier = Modifier.testTag("DatePickerOkButton")
            ) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        modifier = Modifier.testTag("DatePickerDialog")
    ) {
        // DatePicker writes its selection into datePickerState, the same state the OK button
        // reads.
        DatePicker(state = datePickerState)
    }
}
