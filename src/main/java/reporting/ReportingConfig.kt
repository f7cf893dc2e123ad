package reporting

/**
 * What a report goes with: the form analytics URL of the environment, the session it belongs
 * to, the mode, and whether reporting is switched on.
 */
class ReportingConfig(
    val url: String?,
    val sessionId: String?,
    val mode: Int,
    val enabled: Boolean
)
