/*
 * Two composables that CardContent invokes: the sign-in or sign-up form, and the connection-health
 * rows. The form reads one LoginUiState snapshot from the given State. It sends the field edits,
 * the remember-me box, submit and the mode switch to LoginViewModel, so what it shows changes only
 * when the view model publishes a new state. Password visibility lives in a MutableState that the
 * caller owns. The health rows read two caller-owned flags and open system settings through
 * UiHelpers.
 */
@file:JvmName("LoginCardKt")

package login

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsazo.app.R
import theme.AppColors
import ui.UiHelpers

/**
 * Reinterprets AppColors' packed Long bits as a Color, as in the theme.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * The login form inside the screen's background: heading, any error, username (and email when
 * signing up), password with a visibility toggle, remember-me when signing in, the submit button
 * and the switch between signing in and signing up.
 */
@Composable
fun LoginCard(state: State<LoginUiState>, viewModel: LoginViewModel, passwordVisible: MutableState<Boolean>) {
    // Reading state.value during composition makes this card recompose whenever the view model
    // replaces the state.
    val ui = state.value
    // Padding comes after verticalScroll, so the margins scroll with the fields.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.app_name), color = color(AppColors.Primary), fontSize = 32.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(40.dp))
        // The heading uses the same two strings as the submit button, chosen by isSignUpMode.
        Text(
            stringResource(if (ui.isSignUpMode) R.string.create_account else R.string.sign_in),
            color = color(AppColors.TextPrimary),
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(24.dp))
        // A local copy lets the nullable errorMessage smart-cast to String inside the if.
        val error = ui.errorMessage
        // The error card and its 16dp gap appear only when there is an error; a null error leaves
        // no space.
        if (error != null) {
            // The container is the danger colour at 15% alpha, behind text in the full danger
            // colour.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = color(AppColors.Danger).copy(alpha = 0.15f)),
            ) {
                Text(error, modifier = Modifier.padding(12.dp), color = color(AppColors.Danger), fontSize = 14.sp)
            }
            Spacer(Modifier.height(16.dp))
        }
        // The keyboard type goes in as its raw KeyboardType value. Both masks are 0, so the helper
        // compares every argument itself.
        UiHelpers.LoginTextField(ui.username, viewModel::onUsernameChange, stringResource(R.string.username), 1 /* KeyboardType.Text */, currentComposer, 0, 0)
        Spacer(Modifier.height(12.dp))
        // The email field and its gap exist only in sign-up mode.
        if (ui.isSignUpMode) {
            UiHelpers.LoginTextField(ui.email, viewModel::onEmailChange, stringResource(R.string.email), 6 /* KeyboardType.Email */, currentComposer, 0, 0)
            Spacer(Modifier.height(12.dp))
        }
        // Read once, so the icon and the click handler see the same value. A click writes the
        // opposite of what this composition showed: false becomes true, and the field then shows
        // plain text.
        val visible = passwordVisible.value
        // The Done key calls submit just as the button does. While hidden, the text is masked by a
        // PasswordVisualTransformation.
        OutlinedTextField(
            value = ui.password,
            onValueChange = viewModel::onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.password)) },
            trailingIcon = {
                IconButton(onClick = { passwordVisible.value = !visible }) {
                    // The Lock icon stays the same in both states; only its description and tint
                    // follow visibility.
                    Icon(
                        Icons.Filled.Lock,
                        contentDescription = stringResource(if (visible) R.string.hide_password else R.string.show_password),
                        tint = color(if (visible) AppColors.Primary else AppColors.TextSecondary),
                    )
                }
            },
            visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { viewModel.submit() }),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = UiHelpers.textFieldColors(currentComposer),
        )
        Spacer(Modifier.height(8.dp))
        // Remember-me is offered only when signing in.
        if (!ui.isSignUpMode) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The box does not flip by itself; it shows the new value only after the view
                // model updates rememberMe.
                Checkbox(
                    checked = ui.rememberMe,
                    onCheckedChange = viewModel::onRememberMeChange,
                    colors = CheckboxDefaults.colors(checkedColor = color(AppColors.Primary), uncheckedColor = color(AppColors.TextSecondary)),
                )
                Text(stringResource(R.string.remember_me), color = color(AppColors.TextPrimary), fontSize = 14.sp)
            }
        }
        Spacer(Modifier.height(24.dp))
        // The button is disabled while isLoading, so it cannot start a second submit.
        Button(
            onClick = viewModel::submit,
            enabled = !ui.isLoading,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color(AppColors.Primary), contentColor = Color.White),
        ) {
            // While loading, a 22dp white spinner replaces the label inside the 52dp button.
            if (ui.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(
                    stringResource(if (ui.isSignUpMode) R.string.create_account else R.string.sign_in),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // The label names the other mode, and toggleSignUp switches to it.
        TextButton(onClick = viewModel::toggleSignUp) {
            Text(
                stringResource(if (ui.isSignUpMode) R.string.already_account_sign_in else R.string.no_account_sign_up),
                color = color(AppColors.Primary),
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * The settings screen's connection-health card: battery access and notifications, each with its
 * status and a tap that opens the place to change it.
 */
@Composable
fun HealthCard(context: Context, batteryExempt: MutableState<Boolean>, notificationsEnabled: MutableState<Boolean>) {
    // Nothing here writes batteryExempt or notificationsEnabled; they change only when the caller
    // updates them.
    val battery = batteryExempt.value
    // Arguments: title, status, detail, packed status colour (Success or Warning), click action,
    // composer, and both masks 0.
    UiHelpers.InfoRow(
        stringResource(R.string.battery_access),
        stringResource(if (battery) R.string.status_unrestricted else R.string.status_restricted),
        stringResource(if (battery) R.string.battery_unrestricted_detail else R.string.battery_restricted_detail),
        if (battery) AppColors.Success else AppColors.Warning,
        {
            // When already exempt, the tap opens battery settings. Otherwise it asks to ignore
            // battery optimization.
            if (battery) UiHelpers.openBatterySettings(context) else UiHelpers.requestIgnoreBatteryOptimization(context)
        },
        currentComposer, 0, 0,
    )
    // A divider in the theme's divider colour separates the two rows.
    HorizontalDivider(color = color(AppColors.Divider))
    val notifications = notificationsEnabled.value
    // Unlike the battery row, this row opens the app's details settings whatever the flag says.
    UiHelpers.InfoRow(
        stringResource(R.string.notifications),
        stringResource(if (notifications) R.string.status_enabled else R.string.status_needs_attention),
        stringResource(if (notifications) R.string.notifications_enabled_detail else R.string.notifications_disabled_detail),
        if (notifications) AppColors.Success else AppColors.Warning,
        { UiHelpers.openAppDetailsSettings(context) },
        currentComposer, 0, 0,
    )
}
