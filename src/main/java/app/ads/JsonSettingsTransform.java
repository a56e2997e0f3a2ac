/*
 * Identity text transform: it returns its input unchanged, including null.
 */
package app.ads;

/**
 * The step the shipped exercise, diet and product lists pass through before they are parsed. The
 * lists shipped here are plain JSON, so the text is handed on unchanged.
 */
public class JsonSettingsTransform {
    public String transform(String text) {
        return text;
    }
}
