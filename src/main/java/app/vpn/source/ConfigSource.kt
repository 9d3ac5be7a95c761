package app.vpn.source

/**
 * The host app's source of per-app tunnel rules (allowed or disallowed applications). The service
 * resolves it before each start; this version supplies no stored rules through it.
 */
interface ConfigSource
