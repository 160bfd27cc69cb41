/*
 * Regenerates R.java with aapt from the manifest and resources, then uses reflection to check that
 * each public field of each nested class in the compiled R is assigned inside the same-named class
 * of the generated source.
 */
package PriteVik.BeYourMoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesAResourceThatAaptBuilds() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-m", "-J", "target", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
        assertEquals(0, aapt.waitFor());
        String built = Files.readString(Path.of("target/PriteVik/BeYourMoon/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                // Because [^}]* cannot cross a closing brace, the field must sit within that
                // class's own body.
                assertTrue(name, built.matches("(?s).*class " + type.getSimpleName() + " \\{[^}]* " + field.getName() + "=.*"));
            }
        }
    }
}
