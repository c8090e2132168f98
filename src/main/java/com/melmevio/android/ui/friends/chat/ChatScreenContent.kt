/*
 * Draws the rounded chat input field. Typing writes into messageState through MessageTextUpdater.
 * Both the trailing send button and the keyboard's Send key hand the text to the fragment's view
 * model, then clear the field and hide the keyboard.
 */
package com.melmevio.android.ui.friends.chat

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.chat.ChatComposableSingletons
import app.ui.theme.AppColors

@Composable
fun ChatScreenContent(sendEnabled: State<Boolean>, messageState: MutableState<String>, interactionSource: MutableInteractionSource, keyboardController: SoftwareKeyboardController?, fragment: ChatFragment) {
    TextField(
        value = messageState.value,
        onValueChange = remember(messageState) { MessageTextUpdater(messageState) },
        textStyle = TextStyle(color = AppColors.inputTextColor, fontSize = 16.sp),
        placeholder = ChatComposableSingletons.placeholderComposable,
        trailingIcon = { ChatInputBar(messageState, keyboardController, fragment) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrect = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Send
        ),
        keyboardActions = KeyboardActions(onSend = SendOnAction(keyboardController, messageState, fragment)),
        interactionSource = interactionSource,
        shape = CircleShape,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = if (messageState.value.isEmpty() && !sendEnabled.value) AppColors.idleFieldBackground else AppColors.activeFieldBackground,
            cursorColor = AppColors.cursorColor,
            focusedIndicatorColor = AppColors.indicatorColor,
            unfocusedIndicatorColor = AppColors.indicatorColor
        )
    )
}
