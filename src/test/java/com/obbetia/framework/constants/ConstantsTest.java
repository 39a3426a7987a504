/*
 * Checks by reflection that the constant classes keep the naming and ordering rules they promise.
 */
package com.obbetia.framework.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbetia.framework.constants.ServiceConstants.ModuleId;

import java.lang.reflect.Field;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void constantsKeepTheRulesTheirCommentsState() throws IllegalAccessException {
        for (Field field : KeyCodeConstants.class.getFields()) {
            // KEY_CODE_19_ALT becomes 19, which must equal the static field's value; a name with
            // any other text in it fails in parseInt.
            String number = field.getName().replace("KEY_CODE_", "").replace("_ALT", "");
            assertEquals(field.getName(), Integer.parseInt(number), field.getInt(null));
        }

        String[] uris = ServiceConstants.SERVICE_URIS;
        for (int i = 0; i < uris.length; i++) {
            String service = ModuleId.values()[i + 1].name().replace("SKY_MODULE_", "").replace("_", "").toLowerCase();
            assertTrue(uris[i], uris[i].startsWith("tianci://com.obbetia.service." + service + "/"));
        }
        assertEquals(ModuleId.SKY_MODULE_PUSH_SERVICE, ModuleId.values()[uris.length]);

        // SKY_MODULE_COUNT must be ordinal 27 and also the last constant.
        assertEquals(27, ModuleId.SKY_MODULE_COUNT.ordinal());
        assertEquals(ModuleId.values().length - 1, ModuleId.SKY_MODULE_COUNT.ordinal());
    }
}
