/*
 * Holds the app's label keys, each a StringKey pairing an LBL_ identifier with a Portuguese text,
 * along with alias fields that give some keys a second name, a fixed set of ApiFeature descriptors
 * collected in API_METHODS, and unrelated static helpers. The helpers cover appending values to a
 * builder, attaching a saved-state controller, resolving labels, creating proxies, building
 * network requests, small list and byte checks, reading asset text, looking up view models by a
 * shared default key, and sending or receiving in-app broadcasts. Static fields and blocks run in
 * textual order, and the last static block relies on a feature field that is initialized earlier
 * in the class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.NetworkRequest;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Declared abstract and has only static members, so callers reach it through its fields and
 * methods rather than through an instance.
 */
public abstract class AppLabels {
    /**
     * Each key takes an identifier and a text. Some texts carry HTML tags, some carry Formatter
     * specifiers such as %s, and some carry brace placeholders, so callers must supply arguments
     * that match the kind of placeholder the text uses.
     */
    public static final StringKey BTN_START = new StringKey("LBL_BTN_START", "INICIAR");
    public static final StringKey BTN_STOP = new StringKey("LBL_BTN_STOP", "PARAR");
    public static final StringKey BTN_RECONNECT = new StringKey("LBL_BTN_RECONNECT", "RECONECTAR");
    public static final StringKey DISCONNECTED = new StringKey("LBL_DISCONNECTED", "<b>Desconectado</b>");
    public static final StringKey RECORD = new StringKey("LBL_RECORD", "REGISTRO");
    public static final StringKey CHOOSE_CONFIG = new StringKey("LBL_CHOOSE_CONFIG", "ESCOLHA UMA CONFIGURACAO");
    public static final StringKey UUID = new StringKey("LBL_UUID", "UUID V2Ray");
    public static final StringKey USERNAME = new StringKey("LBL_USERNAME", "Nome de usuario");
    public static final StringKey PASSWORD = new StringKey("LBL_PASSWORD", "Senha");
    public static final StringKey UUID_INVALID = new StringKey("LBL_UUID_INVALID", "UUID invalido");
    public static final StringKey USERNAME_INVALID = new StringKey("LBL_USERNAME_INVALID", "Nome de usuario invalido");
    public static final StringKey PASSWORD_INVALID = new StringKey("LBL_PASSWORD_INVALID", "Senha invalida");
    public static final StringKey SEARCHING_FOR_UPDATES = new StringKey("LBL_SEARCHING_FOR_UPDATES", "Procurando atualizacoes");
    public static final StringKey CONFIG_UPDATED = new StringKey("LBL_CONFIG_UPDATED", "Configuracoes atualizadas com sucesso");
    public static final StringKey APP_CONFIG_UPDATED = new StringKey("LBL_APP_CONFIG_UPDATED", "Configuracoes do app atualizadas com sucesso");
    public static final StringKey APP_TEXT_UPDATED = new StringKey("LBL_APP_TEXT_UPDATED", "Textos do app atualizados com sucesso");
    /**
     * The text is "%s" followed by a literal "s". Under Formatter rules the argument 5 gives
     * "Reconectando em: 5s".
     */
    public static final StringKey RECONNECTING_IN = new StringKey("LBL_RECONNECTING_IN", "Reconectando em: %ss");
    public static final StringKey CONNECTING = new StringKey("LBL_CONNECTING", "Conectando...");
    public static final StringKey STOPPING = new StringKey("LBL_STOPPING", "Parando...");
    public static final StringKey LOCAL_IP = new StringKey("LBL_LOCAL_IP", "IP Local: %s");
    /**
     * This text uses {NETWORK} and {IP} brace placeholders instead of % specifiers, so Formatter
     * arguments do not fill them; something must replace the braces by name.
     */
    public static final StringKey DISPLAY_LOCAL_IP = new StringKey("LBL_DISPLAY_LOCAL_IP", "{NETWORK}: {IP}");
    public static final StringKey LOCAL_IP_INFO = new StringKey("LBL_LOCAL_IP_INFO", "IPv4 Local: %1$s/%2$d MTU: %3$d");
    public static final StringKey DNS_SERVER_INFO = new StringKey("LBL_DNS_SERVER_INFO", "Servidor DNS: %s");
    public static final StringKey ROUTES_INFO_INCL = new StringKey("LBL_ROUTES_INFO_INCL", "Rotas: %s");
    public static final StringKey ERROR = new StringKey("LBL_ERROR", "Erro: %s");
    public static final StringKey CONFIG_NOT_FOUND_TEXT = new StringKey("LBL_CONFIG_NOT_FOUND_TEXT", "Nenhuma configuracao encontrada");
    public static final StringKey FINGERPRINT = new StringKey("LBL_FINGERPRINT", "<b>Impressao digital: %s</b>");
    public static final StringKey AUTHENTICATING = new StringKey("LBL_AUTHENTICATING", "Autenticando...");
    public static final StringKey AUTHENTICATION_SUCCESS = new StringKey("LBL_AUTHENTICATION_SUCCESS", "<b>Autenticacao realizada com sucesso</>");
    public static final StringKey AUTHENTICATION_FAILED = new StringKey("LBL_AUTHENTICATION_FAILED", "Falha na autenticacao");
    public static final StringKey AUTHENTICATION_FAILED_TEXT = new StringKey("LBL_AUTHENTICATION_FAILED_TEXT", "Nao foi possivel autenticar com servidor. Por favor, verifique seu nome de usuario e senha.");
    public static final StringKey STATE_CONNECTED = new StringKey("LBL_STATE_CONNECTED", "Conectado");
    public static final StringKey STATE_DISCONNECTED = new StringKey("LBL_STATE_DISCONNECTED", "Desconectado");
    public static final StringKey STATE_CONNECTING = new StringKey("LBL_STATE_CONNECTING", "Conectando");
    public static final StringKey STATE_STOPPING = new StringKey("LBL_STATE_STOPPING", "Parando");
    public static final StringKey STATE_NO_NETWORK = new StringKey("LBL_STATE_NO_NETWORK", "Sem acesso a internet");
    public static final StringKey STATE_AUTH = new StringKey("LBL_STATE_AUTH", "Autenticando");
    public static final StringKey STATE_AUTH_FAILED = new StringKey("LBL_STATE_AUTH_FAILED", "Falha na autenticacao");
    public static final StringKey VPN_ESTABLISHED = new StringKey("LBL_VPN_ESTABLISHED", "<b>VPN estabelecido</b>");
    /**
     * Takes three %s arguments in order. Supplying fewer would make Formatter throw a
     * missing-argument error.
     */
    public static final StringKey APP_VERSION = new StringKey("LBL_APP_VERSION", "<b>%s %s %s</b>");
    public static final StringKey MOBILE_INFO = new StringKey("LBL_MOBILE_INFO", "<b>%s | %s | %s | %s</b>");
    public static final StringKey ERROR_INTERFACE_TUN = new StringKey("LBL_ERROR_INTERFACE_TUN", "Erro ao criar interface tun");
    public static final StringKey OPENING_INTERFACE_TUN = new StringKey("LBL_OPENING_INTERFACE_TUN", "Abrindo interface tun");
    public static final StringKey CHECKING_USER_FAILED = new StringKey("LBL_CHECKING_USER_FAILED", "Falha ao verificar usuario");
    public static final StringKey TLS_VERSION = new StringKey("LBL_TLS_VERSION", "<b>Versao do TLS: %s</b>");
    public static final StringKey TLS_ALGORITHM = new StringKey("LBL_TLS_ALGORITHM", "<b>Algoritmo TLS: %s</b>");
    public static final StringKey CHECK_USER_TITLE = new StringKey("LBL_CHECK_USER_TITLE", "INFO. DO USUARIO");
    /**
     * The placeholders {username}, {expiration_date}, {expiration_days}, {count_connections} and
     * {limit_connections} are named braces, and the text separates its lines with <br> tags.
     */
    public static final StringKey CHECK_USER_MESSAGE = new StringKey("LBL_CHECK_USER_MESSAGE", "\uD83D\uDC64 Nome de usuario: {username}<br>\uD83D\uDCC6 Expira em: {expiration_date}<br>\uD83D\uDCC5 Dias restantes: {expiration_days}<br>\uD83D\uDEAB Conexoes: {count_connections}|{limit_connections}");
    /** The check-user dialog's labels under the names DialogUiCallback uses (as EventDispatcherJoins' ConfigKey.DIALOG_*). */
    public static final StringKey DIALOG_TITLE = CHECK_USER_TITLE;
    public static final StringKey DIALOG_MESSAGE = CHECK_USER_MESSAGE;
    /**
     * Like most keys here, this one is built directly in its field initializer, in declaration
     * order.
     */
    public static final StringKey CONFIG_NOT_SELECTED = new StringKey("LBL_CONFIG_NOT_SELECTED", "Nenhuma configuracao selecionada");
    public static final StringKey CLEAR_APP_TITLE = new StringKey("LBL_CLEAR_APP_TITLE", "LIMPAR APLICATIVO");
    public static final StringKey CLEAR_APP_MESSAGE = new StringKey("LBL_CLEAR_APP_MESSAGE", "VOCE TEM CERTEZA QUE QUER LIMPAR O APLICATIVO?");
    public static final StringKey VPN_PERMISSION_DENIED = new StringKey("LBL_VPN_PERMISSION_DENIED", "ERRO AO ESTABELECER CONEXAO VPN");
    public static final StringKey VPN_PERMISSION_DENIED_TEXT = new StringKey("LBL_VPN_PERMISSION_DENIED_TEXT", "Desculpe, nao foi possivel estabelecer a conexao VPN. Isso pode ter ocorrido porque voce optou por nao adicionar um perfil de VPN, negou o acesso ao servico VPN ou tem um aplicativo que esta usando o VPN sempre ativo. Verifique suas configuracoes de VPN e verifique se nao ha outros aplicativos que estejam usando o VPN para garantir que a conexao VPN possa ser estabelecida corretamente.");
    public static final StringKey VPN_PERMISSION_DENIED_BTN = new StringKey("LBL_VPN_PERMISSION_DENIED_BTN", "ABRIR CONFIGURACOES DE VPN");
    public static final StringKey YES = new StringKey("LBL_YES", "Sim");
    public static final StringKey NO = new StringKey("LBL_NO", "Nao");
    public static final StringKey LIMITER_TITLE = new StringKey("LBL_LIMITER_TITLE", "LIMITER");
    public static final StringKey LIMITER_TEXT = new StringKey("LBL_LIMITER_TEXT", "Desculpe, mas atualmente o numero maximo de conexoes permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informacoes. Obrigado");
    public static final StringKey DNS_FORWARDING_DISABLED = new StringKey("LBL_DNS_FORWARDING_DISABLED", "<b>Encaminhamento de DNS desabilitado</b>");
    public static final StringKey DNS_FORWARDING_ENABLED = new StringKey("LBL_DNS_FORWARDING_ENABLED", "<b>Encaminhamento de DNS habilitado</b>");
    public static final StringKey QUANTITY_PROCESS = new StringKey("LBL_QUANTITY_PROCESS", "<b>PROCESSOS: %s</b>");
    public static final StringKey PING_STARTED = new StringKey("LBL_PING_STARTED", "<b>PING INICIADO</b>");
    public static final StringKey PING_MESSAGE = new StringKey("LBL_PING_MESSAGE", "<i>Ping: %sms</i>");
    public static final StringKey PING_STOPPED = new StringKey("LBL_PING_STOPPED", "<b>PING PARADO</b>");
    /** StateDispatchFunction's names for the two keys above. */
    public static final StringKey PING_START = PING_STARTED;
    public static final StringKey PING_STOP = PING_STOPPED;
    public static final StringKey ASSISTANT_TITLE = new StringKey("LBL_ASSISTANT_TITLE", "ATIVAR ASSISTENTE");
    /**
     * {app_name} is a brace placeholder, so it is not filled by a % argument.
     */
    public static final StringKey ASSISTANT_TEXT = new StringKey("LBL_ASSISTANT_TEXT", "Para continuar, voce precisa configurar o aplicativo ({app_name}) como assistente");
    public static final StringKey ASSISTANT_BUTTON = new StringKey("LBL_ASSISTANT_BUTTON", "<b>ABRIR CONFIGURACOES</b>");
    public static final StringKey FORCE_AIRPLANE_MODE_TOGGLE = new StringKey("LBL_FORCE_AIRPLANE_MODE_TOGGLE", "<b>Tentando ativar e desativar o modo aviao...</b>");
    public static final StringKey MENU_HOTSPOT_ACTIVATE_TITLE = new StringKey("LBL_MENU_HOTSPOT_ACTIVATE_TITLE", "ATIVAR HOTSPOT");
    public static final StringKey MENU_HOTSPOT_ACTIVATE_DESCRIPTION = new StringKey("LBL_MENU_HOTSPOT_ACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o hotspot do dispositivo sera ativado.");
    public static final StringKey MENU_HOTSPOT_DEACTIVATE_TITLE = new StringKey("LBL_MENU_HOTSPOT_DEACTIVATE_TITLE", "DESATIVAR HOTSPOT");
    public static final StringKey MENU_HOTSPOT_DEACTIVATE_DESCRIPTION = new StringKey("LBL_MENU_HOTSPOT_DEACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o hotspot do dispositivo sera desativado.");
    public static final StringKey HOTSPOT_NOTIFICATION_TITLE = new StringKey("LBL_HOTSPOT_NOTIFICATION_TITLE", "HOTSPOT");
    public static final StringKey HOTSPOT_NOTIFICATION_IP = new StringKey("LBL_HOTSPOT_NOTIFICATION_IP", "IP: %s");
    public static final StringKey HOTSPOT_NOTIFICATION_PORT = new StringKey("LBL_HOTSPOT_NOTIFICATION_PORT", "Porta: %s");
    public static final StringKey MENU_AIRPLANE_ACTIVATE_TITLE = new StringKey("LBL_MENU_AIRPLANE_ACTIVATE_TITLE", "ATIVAR MODO AVIAO");
    public static final StringKey MENU_AIRPLANE_ACTIVATE_DESCRIPTION = new StringKey("LBL_MENU_AIRPLANE_ACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o modo aviao do dispositivo sera ativado.");
    public static final StringKey MENU_AIRPLANE_DEACTIVATE_TITLE = new StringKey("LBL_MENU_AIRPLANE_DEACTIVATE_TITLE", "DESATIVAR MODO AVIAO");
    public static final StringKey MENU_AIRPLANE_DEACTIVATE_DESCRIPTION = new StringKey("LBL_MENU_AIRPLANE_DEACTIVATE_DESCRIPTION", "Ao clicar nessa opcao, o modo aviao do dispositivo sera desativado.");
    public static final StringKey MENU_APN_TITLE = new StringKey("LBL_MENU_APN_TITLE", "ABRIR CONFIGURACAO DE APN");
    public static final StringKey MENU_APN_DESCRIPTION = new StringKey("LBL_MENU_APN_DESCRIPTION", "Ao clicar nessa opcao, a configuracao de apn do dispositivo sera aberta.");
    public static final StringKey MENU_NETWORK_TITLE = new StringKey("LBL_MENU_NETWORK_TITLE", "ABRIR CONFIGURACAO DE REDE");
    public static final StringKey MENU_NETWORK_DESCRIPTION = new StringKey("LBL_MENU_NETWORK_DESCRIPTION", "Ao clicar nessa opcao, a configuracao de rede do dispositivo sera aberta.");
    public static final StringKey MENU_BATTERY_TITLE = new StringKey("LBL_MENU_BATTERY_TITLE", "DESATIVAR OTIMIZACAO DE BATERIA");
    public static final StringKey MENU_BATTERY_DESCRIPTION = new StringKey("LBL_MENU_BATTERY_DESCRIPTION", "Ao clicar nessa opcao, a otimizacao de bateria sera desativada.");
    public static final StringKey MENU_CLEAN_APP_TITLE = new StringKey("LBL_MENU_CLEAN_APP_TITLE", "LIMPAR DADOS");
    public static final StringKey MENU_CLEAN_APP_DESCRIPTION = new StringKey("LBL_MENU_CLEAN_APP_DESCRIPTION", "Ao clicar nessa opcao, todos os dados do app serao apagados.");
    /**
     * %02d pads to two digits: 3 gives "CDNs: 03" and 12 gives "CDNs: 12". The argument must be an
     * integer type for %d.
     */
    public static final StringKey CDN_COUNT = new StringKey("LBL_CDN_COUNT", "CDNs: %02d");
    public static final StringKey MENU = new StringKey("LBL_MENU", "MENU");
    public static final StringKey VPN_NOT_PREPARED = new StringKey("LBL_VPN_NOT_PREPARED", "VPN nao preparada");
    public static final StringKey APP_DEPRECATED_TITLE = new StringKey("LBL_APP_DEPRECATED_TITLE", "Aplicativo desatualizado");
    /**
     * Positional %1$s and %2$s let a translation swap the order of the current and new versions
     * without changing the caller's argument order.
     */
    public static final StringKey APP_DEPRECATED_MESSAGE = new StringKey("LBL_APP_DEPRECATED_MESSAGE", "A versao atual (%1$s) esta desatualizada. Nova versao disponivel: %2$s");
    public static final StringKey APP_DEPRECATED_DOWNLOAD = new StringKey("LBL_APP_DEPRECATED_DOWNLOAD", "Baixar");
    public static final StringKey ADS_REWARD_TITLE = new StringKey("LBL_ADS_REWARD_TITLE", "MAIS TEMPO DE CONEXAO");
    public static final StringKey ADS_REWARD_MESSAGE = new StringKey("LBL_ADS_REWARD_MESSAGE", "ASSISTA A UM BREVE ANUNCIO E DESBLOQUEIE 2 HORAS DE CONEXAO!<br><br>E RAPIDO, GRATUITO E GARANTE MAIS TEMPO DE CONEXAO PARA VOCE CONTINUAR APROVEITANDO O APLICATIVO.");
    public static final StringKey ADS_REWARD_BUTTON = new StringKey("LBL_ADS_REWARD_BUTTON", "Ver anuncio");

    /** What the reward button's flow says when no ad could be shown, and when the reward was earned (AdsCard). */
    public static final StringKey ADS_REWARD_ERROR;
    /**
     * Both fields are final without initializers, so the static block below must assign each of
     * them exactly once.
     */
    public static final StringKey ADS_REWARD_SUCCESS;

    // Constructed in a static block, kept in the fields above.
    static {
        ADS_REWARD_ERROR = new StringKey("LBL_ADS_REWARD_ERROR", "Nao foi possivel exibir o anuncio no momento. Tente novamente.");
        // This block runs in textual order between the field initializers that come before and
        // after it.
        ADS_REWARD_SUCCESS = new StringKey("LBL_ADS_REWARD_SUCCESS", "Pronto! Voce ganhou 2 horas de conexao.");
    }

    public static final StringKey ADS_REMAINING_TIME = new StringKey("LBL_ADS_REMAINING_TIME", "Tempo restante");
    public static final StringKey SHOWING_AD = new StringKey("LBL_SHOWING_AD", "Exibindo anuncio...");
    public static final StringKey ADS_CONNECTION_ENDING_TITLE = new StringKey("LBL_ADS_CONNECTION_ENDING_TITLE", "Seu tempo de conexao esta acabando");
    public static final StringKey ADS_CONNECTION_ENDING_MESSAGE = new StringKey("LBL_ADS_CONNECTION_ENDING_MESSAGE", "Para continuar navegando sem interrupcoes, assista a um anuncio e ganhe mais tempo de conexao.");
    public static final StringKey ADS_CONNECTION_EXPIRED_TITLE = new StringKey("LBL_ADS_CONNECTION_EXPIRED_TITLE", "Tempo de conexao esgotado.");
    public static final StringKey ADS_CONNECTION_EXPIRED_MESSAGE = new StringKey("LBL_ADS_CONNECTION_EXPIRED_MESSAGE", "Para continuar conectado, assista a um anuncio e ganhe mais tempo de conexao.");
    /** The notice TimeoutNotifier shows when the connection time ran out (the expired-time keys). */
    public static final StringKey TIMEOUT_TITLE = ADS_CONNECTION_EXPIRED_TITLE;
    public static final StringKey TIMEOUT_MESSAGE = ADS_CONNECTION_EXPIRED_MESSAGE;
    public static final StringKey LOCATION_PERMISSION_TITLE = new StringKey("LBL_LOCATION_PERMISSION_TITLE", "Permissao de Localizacao");
    public static final StringKey LOCATION_PERMISSION_TEXT = new StringKey("LBL_LOCATION_PERMISSION_TEXT", "Ola! Precisamos acessar sua localizacao para personalizar as configuracoes e melhorar o sistema. Voce nao e obrigado a aceitar. Gostaria de permitir o acesso?");
    public static final StringKey DOWNLOAD_FAILED = new StringKey("LBL_DOWNLOAD_FAILED", "Falha ao baixar");
    public static final StringKey NOTIFICATION_PERMISSION_DENIED = new StringKey("LBL_NOTIFICATION_PERMISSION_DENIED", "Permissao de notificacao negada");
    public static final StringKey QUICK_SETTINGS_START_FAILED = new StringKey("LBL_QUICK_SETTINGS_START_FAILED", "Falha ao iniciar o servico pelas configuracoes rapidas");
    public static final StringKey HTML_LOAD_FAILED = new StringKey("LBL_HTML_LOAD_FAILED", "Falha ao carregar o conteudo: %s");
    public static final StringKey VPN_ACTION_FAILED = new StringKey("LBL_VPN_ACTION_FAILED", "Nao foi possivel executar a acao da VPN");
    public static final StringKey OPEN_APN_SETTINGS_FAILED = new StringKey("LBL_OPEN_APN_SETTINGS_FAILED", "Nao foi possivel abrir as configuracoes de APN");
    public static final StringKey OPEN_NETWORK_SETTINGS_FAILED = new StringKey("LBL_OPEN_NETWORK_SETTINGS_FAILED", "Nao foi possivel abrir as configuracoes de rede");
    public static final StringKey OPEN_RADIO_INFO_FAILED = new StringKey("LBL_OPEN_RADIO_INFO_FAILED", "Nao foi possivel abrir as informacoes de radio");
    public static final StringKey IGNORE_BATTERY_OPTIMIZATION_FAILED = new StringKey("LBL_IGNORE_BATTERY_OPTIMIZATION_FAILED", "Nao foi possivel abrir a configuracao de otimizacao de bateria");
    /** Shown when no app opens a link (ActionClickListener kind 1). */
    public static final StringKey LINK_OPEN_FAILED = new StringKey("LBL_LINK_OPEN_FAILED", "Nao foi possivel abrir o link");
    public static final StringKey UNEXPECTED_ERROR = new StringKey("LBL_UNEXPECTED_ERROR", "Ocorreu um erro inesperado");
    /** The settings launchers' failure labels under the names MainActivityTask kinds 6-10 use (SettingsLauncher 3, 1, 4, 0, 2). */
    public static final StringKey setupPromptLabel = OPEN_NETWORK_SETTINGS_FAILED;
    public static final StringKey batteryOptimizationLabel = IGNORE_BATTERY_OPTIMIZATION_FAILED;
    public static final StringKey infoPromptLabel = OPEN_APN_SETTINGS_FAILED;
    /**
     * Shares its target key with setupPromptLabel, so both names resolve to the same StringKey
     * instance.
     */
    public static final StringKey noticePromptLabel = OPEN_NETWORK_SETTINGS_FAILED;
    public static final StringKey reminderPromptLabel = OPEN_RADIO_INFO_FAILED;
    /** The notice MainActivityTask kind 3 shows before its prompt: the refused notification permission. */
    public static final StringKey activityNoticeLabel = NOTIFICATION_PERMISSION_DENIED;
    public static final StringKey DNSTT_UNAVAILABLE = new StringKey("LBL_DNSTT_UNAVAILABLE", "DNSTT nao esta disponivel");
    public static final StringKey DNSTT_START_FAILED = new StringKey("LBL_DNSTT_START_FAILED", "Falha ao iniciar o DNSTT");
    public static final StringKey PROXY_CONNECTION_FAILED = new StringKey("LBL_PROXY_CONNECTION_FAILED", "Falha na conexao do proxy");
    public static final StringKey PROXY_CHANNEL_CLOSE_FAILED = new StringKey("LBL_PROXY_CHANNEL_CLOSE_FAILED", "Falha ao encerrar o canal do proxy");
    public static final StringKey HYSTERIA_START_FAILED = new StringKey("LBL_HYSTERIA_START_FAILED", "Falha ao iniciar o Hysteria");
    public static final StringKey HYSTERIA_TUNNEL_START_FAILED = new StringKey("LBL_HYSTERIA_TUNNEL_START_FAILED", "Falha ao iniciar o tunel do Hysteria");
    public static final StringKey TLS_VERSION_NOT_SUPPORTED = new StringKey("LBL_TLS_VERSION_NOT_SUPPORTED", "Versao TLS nao suportada: %s");
    public static final StringKey APP_NAME = new StringKey("LBL_APP_NAME", "Acme Connect");
    public static final StringKey ACTION_UNKNOWN = new StringKey("LBL_ACTION_UNKNOWN", "Acao desconhecida recebida: %s");
    public static final StringKey ACTION_EXECUTION_FAILED = new StringKey("LBL_ACTION_EXECUTION_FAILED", "Falha ao executar a acao: %s");
    /** CommandHandler's names for the keys above. */
    public static final StringKey UNKNOWN_COMMAND_MESSAGE = ACTION_UNKNOWN;
    public static final StringKey VPN_START_FAILED_MESSAGE = ACTION_EXECUTION_FAILED;
    public static final StringKey ERROR_FALLBACK_MESSAGE = UNEXPECTED_ERROR;
    /**
     * Initialized inline before the static block at the end of the class runs, so it is already
     * non-null when that block places it first in API_METHODS.
     */
    public static final ApiFeature COMMIT_TO_CONFIGURATION_API = new ApiFeature(1L, "commit_to_configuration_v2_api", true, -1);
    public static final ApiFeature REGISTER_FLAG_UPDATE_LISTENER_API;
    public static final ApiFeature GET_STORAGE_INFO_API;
    /**
     * Filled in by the final static block; until that block runs, it is null.
     */
    public static final ApiFeature[] API_METHODS;

    /**
     * Appends value to the builder in one of four ways. A transformer takes precedence and its
     * result must be a CharSequence, otherwise a ClassCastException is thrown. Otherwise null and
     * CharSequence values are appended as they are, a Character is appended as a single char, and
     * any other value is appended through toString(), so Integer 42 becomes "42".
     */
    public static void appendValue(StringBuilder appendable, Object value, ActionConsumer transformer) throws IOException {
        if (transformer != null) {
            appendable.append((CharSequence) transformer.apply(value));
            return;
        }
        // A null value takes this branch. StringBuilder.append with a null CharSequence writes the
        // four characters "null".
        if (value == null ? true : value instanceof CharSequence) {
            appendable.append((CharSequence) value);
            return;
        }
        // Character is handled separately so it is added as one char rather than going through the
        // toString path.
        if (value instanceof Character) {
            appendable.append(((Character) value).charValue());
        } else {
            appendable.append((CharSequence) value.toString());
        }
    }

    /**
     * Looks up the SavedStateController stored in the view model's closeable registry under the
     * saved-state tag and attaches it to creator and owner. It then either schedules recreation at
     * once or defers through an observer, depending on the owner's lifecycle stage.
     */
    public static final void registerSavedStateRecreate(StateModel viewModel, TypedHolder creator, LifecycleTracker owner) {
        // These getClass() calls act as null checks: a null creator or owner throws
        // NullPointerException here, before any lookup.
        creator.getClass();
        owner.getClass();
        CloseableRegistry registry = viewModel.impl;
        AutoCloseable closeable = null;
        if (registry != null) {
            // The closeables map is read while holding registry.lock. A view model whose impl is
            // null leaves closeable null, and the method then returns without doing anything.
            synchronized (registry.lock) {
                Object object = registry.closeables.get("androidx.lifecycle.savedstate.vm.tag");
                closeable = (AutoCloseable) object;
            }
        }
        // The cast throws ClassCastException if the tag maps to some other AutoCloseable type.
        SavedStateController controller = (SavedStateController) closeable;
        // Returns when nothing is stored under the tag, or when the stored controller already has
        // attached set, so a controller marked attached is not attached again.
        if (controller == null || controller.attached) {
            return;
        }
        controller.attachToLifecycle(creator, owner);
        LifecycleStage currentState = owner.state;
        // Uses enum order. INITIALIZED, or any stage at or after STARTED, schedules recreation
        // immediately. A stage that falls between them, or before INITIALIZED, instead registers a
        // StateObserver of kind 1 holding owner and creator.
        if (!(currentState == LifecycleStage.INITIALIZED || currentState.compareTo(LifecycleStage.STARTED) >= 0)) {
            owner.addObserver(new StateObserver(1, owner, creator));
        } else {
            creator.scheduleRecreation();
        }
    }

    /**
     * The label's text (String or CharSequence) with {@code args} applied when given; the label
     * facade ConfigStore under the name its Kotlin callers use.
     */
    @SuppressWarnings("unchecked")
    public static <T> T resolve(StringKey key, Object... args) {
        // The cast to T is unchecked. If the caller picks the wrong type, the ClassCastException
        // appears where the result is used as T, not inside this method.
        return (T) ConfigStore.format(key, args).getText();
    }

    /**
     * Returns null when handler is null. Otherwise it returns a dynamic proxy implementing only
     * interfaceType, whose method calls are all routed to handler.
     */
    public static Object createProxy(Class interfaceType, InvocationHandler handler) {
        if (handler != null) {
            // Proxies are defined through AppLabels' class loader. Per java.lang.reflect.Proxy,
            // interfaceType must be an interface visible to that loader, or newProxyInstance
            // throws IllegalArgumentException.
            Object object = Proxy.newProxyInstance(AppLabels.class.getClassLoader(), new Class[] { interfaceType }, handler);
            return interfaceType.cast(object);
        }
        return null;
    }

    /**
     * Builds a NetworkRequest in three passes. First it adds each requested capability, then it
     * removes any of the first three DefaultCapabilities.values entries that were not requested,
     * and finally it adds every transport type. The result is wrapped in a NetworkRequestHolder.
     */
    public static NetworkRequestHolder buildNetworkRequest(int[] capabilities, int[] transportTypes) {
        NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            try {
                networkRequestBuilder.addCapability(capability);
            }
            catch (IllegalArgumentException e) {
                LogConfig logger = LogConfig.get();
                String tag = NetworkRequestHolder.TAG;
                String message = "Ignoring adding capability '" + capability + "'";
                if (logger.level <= 5) {
                    Log.w(tag, message, e);
                }
            }
        }
        // The bound is fixed at 3, so DefaultCapabilities.values must hold at least three entries.
        // For example, if the request includes the second of them, that one is kept and the other
        // two are removed.
        for (int j = 0; j < 3; ++j) {
            int n = DefaultCapabilities.values[j];
            // Requested defaults are skipped, so a capability added in the first loop is never
            // removed again here.
            if (ListUtils.contains(capabilities, n)) continue;
            try {
                networkRequestBuilder.removeCapability(n);
                // After a successful removal, continue moves to the next default capability
                // without reaching the logging in the catch.
                continue;
            }
            catch (IllegalArgumentException e) {
                LogConfig logger = LogConfig.get();
                String tag = NetworkRequestHolder.TAG;
                String message = "Ignoring removing default capability '" + n + "'";
                // Above level 5 the warning is suppressed and the loop moves on to the next
                // default.
                if (logger.level > 5) continue;
                Log.w(tag, message, e);
            }
        }
        // Unlike the capability passes, nothing catches errors here, so a transport type the
        // builder rejects propagates to the caller.
        for (int l : transportTypes) {
            networkRequestBuilder.addTransportType(l);
        }
        return new NetworkRequestHolder(Objects.requireNonNull(networkRequestBuilder.build()));
    }

    /**
     * Succeeds silently on an empty list. If there is any element, it throws whatever
     * IterationErrors.unexpected builds from an iterator positioned at the first element.
     */
    public static void ensureExhausted(List messages) {
        Iterator messageIterator = messages.iterator();
        if (messageIterator.hasNext()) {
            throw IterationErrors.unexpected(messageIterator);
        }
    }

    /**
     * Returns true for signed bytes -64 through 127, which are unsigned 0x00 to 0x7F and 0xC0 to
     * 0xFF, and false for 0x80 to 0xBF. For example, 'A' (65) gives true, (byte) 0xC3 (-61) gives
     * true, and (byte) 0x80 (-128) gives false.
     */
    public static boolean isContinuationByte(byte byteAt) {
        return byteAt > -65;
    }

    /**
     * Returns an unmodifiable list for every length: the shared empty list for none, a singleton
     * list for one element, and otherwise an unmodifiable view over the varargs array.
     */
    public static List listOf(Object ... elements) {
        if (elements.length <= 0) {
            return Collections.EMPTY_LIST;
        }
        // Arrays.asList is backed by the passed array, so if a caller passes an explicit array and
        // later writes to it, those writes show through the returned list.
        return elements.length != 1 ? Collections.unmodifiableList(Arrays.asList(elements)) : Collections.singletonList(elements[0]);
    }

    /**
     * Reads the whole named asset as text in CharsetConstants.DEFAULT through an 8192-character
     * buffer. The reader is closed on both the success and the failure path. A missing asset makes
     * AssetManager.open throw IOException before any reader exists.
     */
    public static final String readAssetText(Context context, String fileName) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(fileName);
        // Null check on the opened stream, throwing NullPointerException before the reader is
        // wrapped around it.
        inputStream.getClass();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, CharsetConstants.DEFAULT);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String text;
        try {
            text = TextStreams.readText(bufferedReader);
        } catch (Throwable e) {
            // The reader is closed with the failure attached before it propagates.
            try {
                throw e;
            } finally {
                Closeables.closeFinally(bufferedReader, e);
            }
        }
        // Reached only on success, because the catch always rethrows, so the reader is closed
        // exactly once on each path.
        bufferedReader.close();
        return text;
    }

    /**
     * Koin's resolveViewModel: the view model of [viewModelClass] kept in the host's [store] under the same key as
     * createViewModel, made from the container [scope] the first time (its definitions take no parameters, so [extras] are not used).
     */
    public static Object resolveViewModel(kotlin.reflect.KClass viewModelClass, ModelStore store, ModelExtras extras, InjectionScope scope) {
        // The key is the fixed default-key prefix followed by the class's qualified name, so for
        // a.b.MainModel it reads "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.MainModel".
        // This is the same form createViewModel builds.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + viewModelClass.getQualifiedName();
        // The lambda runs only if getOrCreate has to create an instance. It asks the scope for the
        // Java class mapped from the Kotlin class.
        return store.getOrCreate(key, () -> scope.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelClass)));
    }

    /**
     * Wraps extras and the class in a FactoryAdapter, pairs that adapter with the store and
     * factory in a Dispatcher, and asks it for the model under the default key for the class's
     * qualified name.
     */
    public static StateModel createViewModel(kotlin.reflect.KClass viewModelClass, ModelStore store, CreationParams factory, ModelFactory extras) {
        // Null checks on store and extras, which throw NullPointerException before any object is
        // built.
        store.getClass();
        extras.getClass();
        FactoryAdapter creationExtras = new FactoryAdapter(viewModelClass, extras);
        Dispatcher viewModelProvider = new Dispatcher(store, creationExtras, factory);
        viewModelClass.getQualifiedName();
        String canonicalName = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name. They are rejected through
        // Checks.failArgument, and null is returned only if that call returns normally.
        if (canonicalName == null) {
            Checks.failArgument("Local and anonymous classes can not be ViewModels");
            return null;
        }
        return viewModelProvider.getModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
    }

    /**
     * Broadcasts interactionKey to this app's own receivers under intentAction's action. The
     * method returns void, and every failure after the context null check is caught, so a failed
     * send produces no signal for the caller.
     */
    public static void sendInteractionEvent(Context context, BroadcastAction intentAction, InteractionEvent interactionKey) {
        context.getClass();
        Object result;
        try {
            String packageName = context.getPackageName();
            Intent intent = new Intent(intentAction.action);
            // setPackage limits delivery to receivers in this app's package.
            intent.setPackage(packageName);
            // Receivers read the event type's key under the "key" extra and its content under the
            // "content" extra.
            intent.putExtra("key", interactionKey.type.key);
            intent.putExtra("content", interactionKey.content);
            context.sendBroadcast(intent);
            result = Boolean.TRUE;
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }
        Boolean sent = (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
    }

    /** Subscribes [handler] to the app's IPC messages (ZeroSight.subscribe; MainActivityTask kind 14). */
    public static Subscription listen(Context context, CallbackThread thread, kotlin.jvm.functions.Function2<com.core.ipc.Envelope, Context, kotlin.Unit> handler) {
        return ZeroSight.subscribe(context, thread, handler);
    }

    /**
     * Registers a CallbackReceiver of kind 3 wrapping callback for intentAction's action on the
     * application context. It returns null if registration throws; otherwise it returns a
     * ReceiverRegistration that holds the same application context and receiver.
     */
    public static ReceiverRegistration registerReceiver(Context context, BroadcastAction intentAction, BroadcastCallback callback) {
        context.getClass();
        // The application context is used both for registering and for the TaskRunnable below, so
        // both steps work with the same context regardless of which context the caller passed.
        Context applicationContext = context.getApplicationContext();
        CallbackReceiver receiver = new CallbackReceiver(3, callback);
        Object result;
        try {
            // The flag value 4 is passed through to ReceiverCompat.register unchanged.
            ReceiverCompat.register(applicationContext, receiver, new IntentFilter(intentAction.action), 4);
            result = Boolean.TRUE;
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }
        // A caught failure maps to FALSE, which leads to the null return. The Throwable itself is
        // dropped.
        if (!(Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result)) {
            return null;
        }
        // The TaskRunnable of kind 11 receives exactly the context and receiver that were
        // registered above.
        return new ReceiverRegistration(new TaskRunnable(11, applicationContext, receiver));
    }

    /**
     * Same test as isContinuationByte: true for signed values above -65, so (byte) 0xBF (-65)
     * gives false and (byte) 0xC0 (-64) gives true.
     */
    public static boolean isContinuationByteCheck(byte byteAt) {
        return byteAt > -65;
    }

    static {
        // Builds the remaining feature descriptors. Only REGISTER_FLAG_UPDATE_LISTENER_API and
        // GET_STORAGE_INFO_API are kept in fields; the rest exist only as entries in API_METHODS.
        ApiFeature getServingVersionApi = new ApiFeature(1L, "get_serving_version_api", true, -1);
        ApiFeature getExperimentTokensApi = new ApiFeature(1L, "get_experiment_tokens_api", true, -1);
        // The only descriptor here created with 2L; every other feature in this class uses 1L.
        REGISTER_FLAG_UPDATE_LISTENER_API = new ApiFeature(2L, "register_flag_update_listener_api", true, -1);
        ApiFeature syncAfterApi = new ApiFeature(1L, "sync_after_api", true, -1);
        ApiFeature syncAfterForApplicationApi = new ApiFeature(1L, "sync_after_for_application_api", true, -1);
        ApiFeature setAppWidePropertiesApi = new ApiFeature(1L, "set_app_wide_properties_api", true, -1);
        ApiFeature setRuntimePropertiesApi = new ApiFeature(1L, "set_runtime_properties_api", true, -1);
        GET_STORAGE_INFO_API = new ApiFeature(1L, "get_storage_info_api", true, -1);
        // Nine entries in a fixed order, starting with the inline-initialized
        // COMMIT_TO_CONFIGURATION_API and ending with GET_STORAGE_INFO_API. The array is public
        // and mutable, so any caller can replace its entries.
        API_METHODS = new ApiFeature[]{COMMIT_TO_CONFIGURATION_API, getServingVersionApi, getExperimentTokensApi,
                REGISTER_FLAG_UPDATE_LISTENER_API, syncAfterApi, syncAfterForApplicationApi, setAppWidePropertiesApi,
                setRuntimePropertiesApi, GET_STORAGE_INFO_API};
    }
}
