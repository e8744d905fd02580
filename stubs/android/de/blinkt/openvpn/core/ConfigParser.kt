// Stand-in for the OpenVPN engine's (ics-openvpn) ConfigParser: no registry serves the engine.
// Reads an .ovpn text into its directives ("name args...", comments and inline <blocks> skipped) and makes a VpnProfile of them.
package de.blinkt.openvpn.core

import de.blinkt.openvpn.VpnProfile

class ConfigParser(val mode: Int) {
    private val options = LinkedHashMap<String, List<String>>()

    /** The auth-user-pass argument ("" when given bare), null when the config has no such line. */
    var authUserPassFile: String? = null
        private set

    fun parseConfig(config: String) {
        var inBlock: String? = null
        for (raw in config.lineSequence()) {
            val line = raw.trim()
            if (inBlock != null) {
                if (line == "</$inBlock>") inBlock = null
                continue
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue
            if (line.startsWith("<") && line.endsWith(">")) {
                inBlock = line.removePrefix("<").removeSuffix(">")
                options[inBlock] = emptyList()
                continue
            }
            val parts = line.split(Regex("\\s+"))
            options[parts[0]] = parts.drop(1)
        }
        options["auth-user-pass"]?.let { authUserPassFile = it.firstOrNull() ?: "" }
        if (options["remote"] == null) throw ConfigParseError("no remote in config")
    }

    fun convertProfile(): VpnProfile =
        VpnProfile(options["remote"]?.firstOrNull() ?: "converted Profile").also { it.options = options.toMap() }

    class ConfigParseError(message: String) : Exception(message)
}
