package standin.phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone stand-in: runs the app under Robolectric as its host and lets a person use it from a terminal, one command
 * a line on standard input (or from a file: `< script.txt`):
 *   show                      current activity, its shown views (id, class, text, state), open dialog, last toast
 *   type <id> <text>          puts text into a field
 *   enter <id>                presses the keyboard's action key (search, done...) in a field
 *   pull <id>                 pulls down on a view (a list) to refresh it
 *   click <id>  | click "<visible text>"
 *   item <list id> <position> clicks a row of a ListView/RecyclerView/Spinner
 *   scroll <list id>          scrolls a list to its end, as a finger does
 *   photo <file.png>          answers the app's camera or gallery request with this picture
 *   allow                     allows what the app's permission request asks for
 *   pick <picture file>       answers the app's camera or gallery request with this picture
 *   push key=value ...        a push message with these data keys arrives (key="a b" or key='{"a":1}'; its notification
 *                             part as notification.title=..., notification.body=...)
 *   token <token>             the push service gives the app a new token
 *   notifications             the status bar: notifications the app posted, with their actions
 *   tap <n> ["<action>"]      taps notification n, or its action of that title
 *   back | wait [ms] | shot <file.png> | quit
 * Started by stubs/start.sh; the HR server stand-in runs in the same JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Device device = new Device();
        device.launch();
        device.settle();
        System.out.print(device.show());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        prompt();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                prompt();
                continue;
            }
            System.out.println("> " + line);
            List<String> words = words(line);
            String cmd = words.get(0);
            try {
                switch (cmd) {
                    case "quit":
                        return;
                    case "show":
                        System.out.print(device.show());
                        break;
                    case "type":
                        device.type(words.get(1), line.substring(line.indexOf(words.get(1)) + words.get(1).length()).trim());
                        System.out.println("screen: " + name(device));
                        break;
                    case "pull":
                        device.pull(words.get(1));
                        System.out.println("screen: " + name(device));
                        break;
                    case "enter":
                        device.enter(words.get(1));
                        System.out.println("screen: " + name(device));
                        break;
                    case "click":
                        device.click(words.get(1));
                        System.out.println("screen: " + name(device));
                        break;
                    case "item":
                        device.item(words.get(1), Integer.parseInt(words.get(2)));
                        System.out.println("screen: " + name(device));
                        break;
                    case "scroll":
                        device.scroll(words.get(1));
                        System.out.println("screen: " + name(device));
                        break;
                    case "back":
                        device.back();
                        System.out.println("screen: " + name(device));
                        break;
                    case "wait":
                        device.waitFor(words.size() > 1 ? Long.parseLong(words.get(1)) : 1000);
                        System.out.println("screen: " + name(device));
                        break;
                    case "photo":
                        device.photo(new File(words.get(1)));
                        System.out.println("screen: " + name(device));
                        break;
                    case "allow":
                        device.allow();
                        System.out.println("screen: " + name(device));
                        break;
                    case "pick":
                        device.pick(new File(words.get(1)));
                        System.out.println("screen: " + name(device));
                        break;
                    case "network":
                        device.network(!"off".equals(words.get(1)));
                        System.out.println("screen: " + name(device));
                        break;
                    case "push":
                        Map<String, String> data = new LinkedHashMap<>();
                        Matcher kv = Pattern.compile("([\\w.]+)=(\"([^\"]*)\"|'([^']*)'|\\S*)").matcher(line.substring(4));
                        while (kv.find()) data.put(kv.group(1), kv.group(3) != null ? kv.group(3) : kv.group(4) != null ? kv.group(4) : kv.group(2));
                        PlayServices.push(device, data);
                        System.out.println("screen: " + name(device));
                        break;
                    case "token":
                        PlayServices.newToken(device, words.get(1));
                        System.out.println("screen: " + name(device));
                        break;
                    case "notifications":
                        System.out.print(PlayServices.notifications());
                        break;
                    case "tap":
                        PlayServices.tap(device, Integer.parseInt(words.get(1)), words.size() > 2 ? words.get(2) : null);
                        System.out.println("screen: " + name(device));
                        break;
                    case "shot":
                        device.shot(new File(words.get(1)));
                        System.out.println("saved " + words.get(1));
                        break;
                    default:
                        System.out.println("commands: show | type <id> <text> | enter <id> | pull <id> | click <id>|\"<text>\" | item <list> <n> | scroll <list> | photo <file.png> | allow | pick <picture> | push k=v ... | token <t> | notifications | tap <n> [\"action\"] | network on|off | back | wait [ms] | shot <file.png> | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            if (device.current() == null) {
                System.out.println("the app has closed");
                return;
            }
            prompt();
        }
    }

    private static String name(Device device) {
        return device.current() == null ? "(none)" : device.current().getClass().getName();
    }

    private static void prompt() {
        System.out.print("phone> ");
        System.out.flush();
    }

    private static List<String> words(String line) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
        while (m.find()) out.add(m.group(1) != null ? m.group(1) : m.group(2));
        return out;
    }
}
