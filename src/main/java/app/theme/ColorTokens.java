package app.theme;

import theme.AppColors;

/**
 * Status colours of the plan and settings screens, as packed Compose Color values: a message
 * about an active plan in the success colour, any other in the muted one; the settings rows'
 * destructive tint, their dividers and the version line.
 */
public final class ColorTokens {
    public static final long tintActive = AppColors.Success;
    public static final long tintMuted = AppColors.TextSecondary;
    public static final long dangerColor = AppColors.Danger;
    public static final long dividerColor = AppColors.Divider;
    public static final long versionColor = AppColors.TextMuted;

    private ColorTokens() {
    }
}
