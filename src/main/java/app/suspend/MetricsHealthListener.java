/*
 * Turns each health transition into counter increments: a total, a from-to pair, the current
 * status, the source's metric name and, when present, the new reason. Enum names become snake-case
 * slugs for the counter keys.
 */
package app.suspend;

import app.vpn.protocol.HealthStatus;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import regex.StringUtils;

import vpn.state.MetricCounters;

public final class MetricsHealthListener implements HealthListener {
    public static final Regex CAMEL_BOUNDARY_PATTERN = new Regex("([a-z0-9])([A-Z])");
    public static final Regex NON_SLUG_PATTERN = new Regex("[^a-z0-9]+");
    public final MetricCounters metrics;

    public MetricsHealthListener(MetricCounters metrics) {
        this.metrics = metrics;
    }

    /**
     * Puts an underscore at each boundary between a lowercase letter or digit and an uppercase
     * letter, lowercases with the root locale, collapses other runs of non-alphanumerics to one
     * underscore and trims edge underscores. ConnectTimeout becomes connect_timeout, HEALTHY
     * becomes healthy, and a name left empty becomes unknown.
     */
    public static String toSnakeCase(String name) {
        String replace = CAMEL_BOUNDARY_PATTERN.replace(name, "$1_$2");
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = replace.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String replace2 = NON_SLUG_PATTERN.replace(lowerCase, "_");
        String trim = StringUtils.trim(replace2, '_');
        return trim.length() == 0 ? "unknown" : trim;
    }

    @Override
    public final void onTransition(HealthStatus previous, HealthStatus current, SignalSource source) {
        MetricCounters metricCounters = metrics;
        metricCounters.incrementCounter("vpn.health.transition.total");
        String previousSlug = toSnakeCase(previous.getState().name());
        String currentSlug = toSnakeCase(current.getState().name());
        // For example, SUSPECT to DEAD bumps vpn.health.transition.suspect_to_dead.
        metricCounters.incrementCounter("vpn.health.transition." + previousSlug + "_to_" + currentSlug);
        metricCounters.incrementCounter("vpn.health.current_status.".concat(currentSlug));
        metricCounters.incrementCounter("vpn.health.source.".concat(source.getMetricName()));
        if (current.getReason() != null) {
            metricCounters.incrementCounter("vpn.health.reason.".concat(toSnakeCase(current.getReason().name())));
        }
    }
}
