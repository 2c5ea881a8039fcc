/*
 * Builds the app's navigation and hosts it in a Hilt-enabled activity. SwatchItApp keeps an outer
 * back stack that starts at the swatch list; Add, Backup or a per-swatch SwatchFlow entry is
 * pushed onto it. Each SwatchFlow entry hosts its own nested NavDisplay with a separate stack
 * starting at Detail, so Edit, measurements and calculations come and go inside the flow while the
 * outer stack holds one entry for it. Every screen in a flow that takes a view model gets the same
 * EditSwatchViewModel, built for that swatch id. Both displays switch screens with no animation.
 */
package net.pribevia.swatchit

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay
import dagger.hilt.android.AndroidEntryPoint
import net.pribevia.swatchit.ui.screens.AddSwatchScreen
import net.pribevia.swatchit.ui.screens.BackupScreen
import net.pribevia.swatchit.ui.screens.EditSwatchScreen
import net.pribevia.swatchit.ui.screens.GaugeCalculationsScreen
import net.pribevia.swatchit.ui.screens.MeasurementsScreen
import net.pribevia.swatchit.ui.screens.SwatchDetailsScreen
import net.pribevia.swatchit.ui.screens.SwatchListScreen
import net.pribevia.swatchit.ui.viewmodels.EditSwatchViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the Compose content is laid out behind the system bars from
        // the first frame.
        enableEdgeToEdge()
        setContent {
            SwatchItApp()
        }
    }
}

@Composable
fun SwatchItApp() {
    // List here is this package's NavKey object, which takes precedence over the default-imported
    // Kotlin collection type. Keys must be serializable so the stack can be saved and restored.
    val stack = rememberNavBackStack(List)

    NavDisplay(
        stack,
        onBack = { stack.removeLastOrNull() },
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator(),
            rememberViewModelStoreNavEntryDecorator()
        ),
        transitionSpec = {
            EnterTransition.None togetherWith ExitTransition.None
        },
        popTransitionSpec = {
            EnterTransition.None togetherWith ExitTransition.None
        },
        entryProvider = entryProvider {

            entry<List> {
                // Each click pushes a new key; a swatch click carries its id into SwatchFlow.
                SwatchListScreen(
                    onAddSwatchClicked = { stack.add(Add) },
                    onSwatchDetailsClicked = { swatchId -> stack.add(SwatchFlow(swatchId)) },
                    onBackupClicked = { stack.add(Backup) }
                )
            }

            entry<Backup> {
                BackupScreen(
                    onBack = { stack.removeLastOrNull() }
                )
            }

            entry<Add> {
                AddSwatchScreen(
                    onNavigateBack = { stack.removeLastOrNull() }
                )
            }

            // The view model is created through its factory with key.id and is scoped to this
            // outer entry. All four inner screens therefore share one instance for this swatch.
            entry<SwatchFlow> { key ->
                val editSwatchModel = hiltViewModel<EditSwatchViewModel, EditSwatchViewModel.Factory>{ factory ->
                    factory.create(key.id)
                }
                // This stack is remembered inside the outer entry, so it is separate for each
                // SwatchFlow entry and starts at Detail.
                val navStack = rememberNavBackStack(Detail)

                NavDisplay(
                    backStack = navStack,
                    onBack = { navStack.removeLastOrNull() },
                    entryDecorators = listOf(
                        // Default decorators for saved state and view model scoping
                        rememberSaveableStateHolderNavEntryDecorator(),
                        rememberViewModelStoreNavEntryDecorator()
                    ),
                    transitionSpec = {
                        EnterTransition.None togetherWith ExitTransition.None
                    },
                    popTransitionSpec = {
                        EnterTransition.None togetherWith ExitTransition.None
                    },
                    entryProvider = entryProvider {

                        entry<Detail> {
                            // Leaving Detail pops the outer stack, which removes the whole flow at
                            // once rather than a single inner screen.
                            SwatchDetailsScreen(
                                viewModel = editSwatchModel,
                                onNavigateBack = { stack.removeLastOrNull() },
                                onEdit = { navStack.add(Edit) },
                                onViewMeasurements = { navStack.add(ViewMeasurements) },
                                onViewCalculations = { navStack.add(Calculations) }
                            )
                        }

                        entry<Edit> {
                            EditSwatchScreen(
                                viewModel = editSwatchModel,
                                onNavigateBack = {
                                    editSwatchModel.updateFormStates()
                                    navStack.removeLastOrNull()
                                }
                            )
                        }

                        entry<ViewMeasurements> {
                            // This screen receives only the id, not the shared model, so
                            // loadSwatch is called on the model before returning to Detail.
                            MeasurementsScreen(
                                itemId = key.id,
                                onNavigateBack = {
                                    editSwatchModel.loadSwatch()
                                    navStack.removeLastOrNull()
                                }
                            )
                        }

                        entry<Calculations> {
                            // This screen uses the same model as Detail and Edit, and going back
                            // only pops the inner stack.
                            GaugeCalculationsScreen(
                                viewModel = editSwatchModel,
                                onNavigateBack = { navStack.removeLastOrNull() }
                            )
                        }
                    }
                )
            }
        }
    )
}
