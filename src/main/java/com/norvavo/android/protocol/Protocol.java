/*
 * Gathers the JSON key and value strings used by the protocol code into nested holder classes that
 * cannot be instantiated, plus enums for log level, message group, message type and server status.
 * LC and IC inherit every CommonConstants key, so shared keys such as mode or permissions resolve
 * through either of them. Each fromString compares case-insensitively against the constant names
 * and falls back to a fixed default instead of throwing or returning null.
 */
package com.norvavo.android.protocol;

public final class Protocol {

    /**
     * The private constructor leaves Protocol as a namespace for its nested classes only.
     */
    private Protocol() {
    }

    /**
     * Unlike its siblings, this class is not final, so that LC and IC can extend it. Its private
     * constructor still blocks outside instances, yet subclasses can call it because nested
     * classes share access to private members within Protocol.
     */
    public static class CommonConstants {
        /* json keys */
        public static final String APP_KEY = "application_key";
        public static final String APP_VERSION = "application_version";
        public static final String MODE = "mode";
        public static final String LIBRARY_VERSION = "library_version";

        /* json keys common for IC and LC */
        public static final String LOG_EMULATOR = "log_emulator";
        public static final String LOG_LEVEL = "logging_level";
        public static final String SHOW_TUTORIAL = "show_tutorial";
        public static final String PERMISSIONS = "permissions";
        public static final String UPDATE = "update";
        public static final String IMAGE_QUALITY = "image_quality";
        public static final String VIDEO_BITRATE = "video_bitrate";
        public static final String CONDITION_FILTER = "condition_filter";
        public static final String API_V2_UPLOADS = "api_v2_uploads";
        /* json values for permissions */
        public static final String PERM_NONE = "NONE";
        public static final String PERM_DONT_LOG = "DONT_LOG";
        public static final String PERM_FULL = "FULL";
        /* json keys for update */
        public static final String CURRENT_VERSION = "current_version";
        public static final String LINK = "link";
        public static final String CHANGELOG = "changelog";
        /* json values for mode */
        public static final String MODE_MARKET = "MARKET_MODE";
        public static final String MODE_QA = "QA_MODE";
        public static final String MODE_SILENT = "SILENT_MODE";

        public static final String CONFIGURATION = "configuration";
        public static final String BOOTSTRAP = "bootstrap";

        private CommonConstants() {
        }

    }

    /**
     * Adds keys to those inherited from CommonConstants. Its EMAIL holds the same string as
     * IC.EMAIL.
     */
    public static final class LC extends CommonConstants {
        public static final String UT_TEST_CYCLES = "ut_test_cycles";
        /* json keys */
        public static final String APP_PLATFORM_ID = "app_platform_id";
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String INITIAL_CONDITION = "initial_condition";

        private LC() {
        }
    }

    /**
     * IC.NAME and CC.NAME are both "name", and IC.MESSAGE equals MC.MESSAGE. The holder classes
     * group keys without making them unique.
     */
    public static final class IC extends CommonConstants {
        public static final String MESSAGE = "message";
        public static final String USERS = "users";
        public static final String ENDPOINTS = "endpoints";
        public static final String ENDPOINTS_BETA_RESET_PASSCODE = "regenerate-passcode-url";
        public static final String AVATAR = "avatar";
        public static final String NAME = "name";
        public static final String EMAIL = "email";

        public static final String MESSAGE_HASH = "hash";
        public static final String MESSAGE_URL = "url";
        public static final String MESSAGE_CONTENT = "content";

        private IC() {
        }
    }

    /**
     * Does not extend CommonConstants, so none of the common keys are reachable through it.
     */
    public static final class CC {
        public static final String SESSION_KEY = "session_key";
        public static final String NUMBER = "number";
        public static final String TIMESTAMP = "timestamp";
        public static final String STATUS = "status";
        public static final String NAME = "name";

        private CC() {
        }
    }

    /**
     * Stands alone like CC, with its own key set and the message-related enums.
     */
    public static final class MC {

        public static final String ISSUE_ID = "issue_id";

        public static final String MESSAGES = "messages";
        public static final String MESSAGE = "message";
        public static final String DATA = "data";
        public static final String TYPE = "type";
        public static final String LEVEL = "level";
        public static final String TAG = "tag";
        public static final String GROUP = "group";
        public static final String PACKET_ID = "packet_id";

        public static final String OVERLAY_URLS = "overlay_urls";
        public static final String RATING = "rating";
        public static final String UPLOAD_URLS = "upload_urls";
        public static final String DEBUG_INFO = "debug_info";
        public static final String NUM_ATTACHMENTS = "num_attachments";
        /**
         * The Java names differ from the JSON keys. For example, PROBLEM_DETAILS is "details" and
         * the two result keys are plural.
         */
        public static final String PROBLEM_DETAILS = "details";
        public static final String PROBLEM_DETAILS_DESCRIPTION = "description";
        public static final String PROBLEM_DETAILS_EXPECTED_RESULT = "expected_results";
        public static final String PROBLEM_DETAILS_ACTUAL_RESULT = "actual_results";
        public static final String PROBLEM_DETAILS_SEVERITY = "severity";
        public static final String PROBLEM_DETAILS_TITLE = "title";
        public static final String PROBLEM_DETAILS_ACTION = "action";
        public static final String ATTACHMENT_SCREENSHOT = "screenshot";
        public static final String ATTACHMENT_SCREEN_RECORDING = "screen_recording";
        public static final String ATTACHMENT_OVERLAY = "overlay";
        /**
         * The key is the singular "ut_test_cycle_id", while LC.UT_TEST_CYCLES is "ut_test_cycles".
         */
        public static final String TEST_CYCLE = "ut_test_cycle_id";

        private MC() {
        }

        /**
         * In every constant, level holds the same text as name(), and it is a public, non-final
         * field.
         */
        public enum LogLevel {
            FATAL("FATAL"),
            ERROR("ERROR"),
            WARNING("WARNING"),
            INFO("INFO"),
            VERBOSE("VERBOSE");

            public String level;

            LogLevel(String level) {
                this.level = level;
            }

            /**
             * Matching uses name(), not the level field, and ignores case. "warning" gives
             * WARNING, while null or an unknown value such as "debug" gives INFO.
             */
            public static LogLevel fromString(String level) {
                if (level != null) {
                    for (LogLevel l : LogLevel.values()) {
                        if (level.equalsIgnoreCase(l.name())) {
                            return l;
                        }
                    }
                }
                return INFO;
            }
        }

        /**
         * Has no fromString. Each group string equals its constant name.
         */
        public enum MessageGroup {
            ISSUE("ISSUE"),
            LOG("LOG"),
            CONDITION("CONDITION");

            public String group;

            MessageGroup(String group) {
                this.group = group;
            }

        }

        public enum MessageType {
            CRASH("CRASH"),
            PROBLEM("PROBLEM"),
            FEEDBACK("FEEDBACK"),
            DEBUG("DEBUG");

            String name;

            MessageType(String name) {
                this.name = name;
            }

            /**
             * Null or unmatched input becomes DEBUG. For example, "Crash" gives CRASH and "bug"
             * gives DEBUG.
             */
            public static MessageType fromString(String type) {
                if (type != null) {
                    for (MessageType t : values()) {
                        if (type.equalsIgnoreCase(t.name())) {
                            return t;
                        }
                    }
                }
                return DEBUG;
            }
        }
    }

    public static final class SC {
        private SC() {
        }

        public enum StatusType {

            OK("OK"),
            BAD_REQUEST("BAD_REQUEST"),
            BAD_TIMESTAMP("BAD_TIMESTAMP"),
            INTERNAL_ERROR("INTERNAL_ERROR"),
            BAD_CREDENTIALS("BAD_CREDENTIALS"),
            BAD_APPLICATION("BAD_APPLICATION"),
            BAD_MODE("BAD_MODE"),
            BAD_LIBRARY("BAD_LIBRARY"),
            BAD_ENVIRONMENT("BAD_ENVIRONMENT"),
            TOO_MANY_DEVICES("TOO_MANY_DEVICES"),
            APPLICATION_INACTIVE("APPLICATION_INACTIVE"),
            BAD_CONDITION("BAD_CONDITION"),
            BAD_SESSION("BAD_SESSION");

            String name;

            StatusType(String name) {
                this.name = name;
            }

            /**
             * Null or unknown statuses map to INTERNAL_ERROR, so an unrecognised server status is
             * never read as OK. "ok" maps to OK.
             */
            public static StatusType fromString(String status) {
                if (status != null) {
                    for (StatusType s : values()) {
                        if (status.equalsIgnoreCase(s.name())) {
                            return s;
                        }
                    }
                }
                return INTERNAL_ERROR;
            }

            /**
             * Returns the stored string, which in every constant matches name().
             */
            public String getName() {
                return name;
            }
        }
    }
}
