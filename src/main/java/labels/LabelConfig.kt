package labels

// The config key of the button labels.
object LabelConfig {
    @JvmStatic
    var buttonLabel: String = ""
}
