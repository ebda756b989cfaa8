package com.talrovan.sorteiofacil;

public final class R {
  private R() {}

  public static final class anim {
    public static final int animacao_moeda = 0x7f01000c;

    public static final int jump_animation = 0x7f010024;

    public static final int rotacao = 0x7f010032;

    public static final int spin_and_jump_animation = 0x7f010033;

    private anim() {}
  }

  public static final class color {
    public static final int _bg__frame_1_ek2_color = 0x7f050000;

    public static final int backgroud = 0x7f05001e;

    public static final int black = 0x7f050023;

    public static final int button = 0x7f05002e;

    public static final int cinzaclaro = 0x7f050035;

    public static final int colorAccent = 0x7f050036;

    public static final int colorPrimary = 0x7f050037;

    public static final int colorPrimaryDark = 0x7f050038;

    public static final int n_o_tem_conta__cadastre_se_color = 0x7f0502e3;

    public static final int purple_200 = 0x7f0502ee;

    public static final int purple_500 = 0x7f0502ef;

    public static final int purple_700 = 0x7f0502f0;

    public static final int rectangle_1_color = 0x7f0502f1;

    public static final int rectangle_5_color = 0x7f0502f2;

    public static final int rosa = 0x7f0502f5;

    public static final int selecione_o_tipo_de_sorteio_color = 0x7f0502fa;

    public static final int teal_200 = 0x7f050302;

    public static final int teal_700 = 0x7f050303;

    public static final int white = 0x7f050306;

    private color() {}
  }

  public static final class drawable {
    public static final int _bg__frame_1_ek2_shape = 0x7f070028;

    public static final int alert_dialog = 0x7f07007a;

    public static final int back = 0x7f07007d;

    public static final int ball1 = 0x7f07007e;

    public static final int ball2 = 0x7f07007f;

    public static final int ball3 = 0x7f070080;

    public static final int ball4 = 0x7f070081;

    public static final int ball5 = 0x7f070082;

    public static final int ballbr1 = 0x7f070083;

    public static final int ballbr2 = 0x7f070084;

    public static final int ballbr3 = 0x7f070085;

    public static final int ballbr4 = 0x7f070086;

    public static final int ballbr5 = 0x7f070087;

    public static final int ballinicio = 0x7f070088;

    public static final int baseline_add_24 = 0x7f070089;

    public static final int baseline_close_24 = 0x7f07008a;

    public static final int baseline_history_24 = 0x7f07008b;

    public static final int baseline_list_alt_24 = 0x7f07008c;

    public static final int baseline_save_24 = 0x7f07008d;

    public static final int bmletmethink = 0x7f07008e;

    public static final int bmpensando = 0x7f07008f;

    public static final int button = 0x7f070098;

    public static final int button_ball = 0x7f070099;

    public static final int cara = 0x7f07009a;

    public static final int card_dado_background = 0x7f07009b;

    public static final int cassino = 0x7f07009c;

    public static final int coroa2 = 0x7f0700b0;

    public static final int cubo = 0x7f0700b1;

    public static final int d1 = 0x7f0700b2;

    public static final int d2 = 0x7f0700b3;

    public static final int d3 = 0x7f0700b4;

    public static final int d4 = 0x7f0700b5;

    public static final int d5 = 0x7f0700b6;

    public static final int d6 = 0x7f0700b7;

    public static final int edit_backgroud = 0x7f0700be;

    public static final int edittext_fundo_branco = 0x7f0700bf;

    public static final int garrafa = 0x7f0700c1;

    public static final int garrafa2 = 0x7f0700c2;

    public static final int ic_blur_circular_24 = 0x7f0700c6;

    public static final int ic_blur_on = 0x7f0700c7;

    public static final int ic_button = 0x7f0700c8;

    public static final int ic_buttonalert = 0x7f0700c9;

    public static final int ic_check_24 = 0x7f0700ca;

    public static final int ic_dice_512 = 0x7f0700cd;

    public static final int ic_double_arrow_down_24 = 0x7f0700ce;

    public static final int ic_double_arrow_up_24 = 0x7f0700cf;

    public static final int ic_editextfundo = 0x7f0700d0;

    public static final int ic_edittext = 0x7f0700d1;

    public static final int ic_email = 0x7f0700d2;

    public static final int ic_help_24 = 0x7f0700d3;

    public static final int ic_launcher_background = 0x7f0700d5;

    public static final int ic_launcher_foreground = 0x7f0700d6;

    public static final int ic_manage_24 = 0x7f0700da;

    public static final int ic_password = 0x7f0700df;

    public static final int ic_pdf = 0x7f0700e0;

    public static final int list = 0x7f0700e2;

    public static final int loteria = 0x7f0700e3;

    public static final int mbthinking = 0x7f0700f9;

    public static final int play = 0x7f07012c;

    public static final int rectangle_1_shape = 0x7f07012d;

    public static final int rectangle_2_shape = 0x7f07012e;

    public static final int rectangle_3_shape = 0x7f07012f;

    public static final int rectangle_4_shape = 0x7f070130;

    public static final int rectangle_5_shape = 0x7f070131;

    public static final int round_alert_dialog = 0x7f070132;

    public static final int select_focus = 0x7f070133;

    public static final int select_notfocus = 0x7f070134;

    public static final int shape_circle_background = 0x7f070135;

    public static final int shape_circular_progress = 0x7f070136;

    private drawable() {}
  }

  public static final class id {
    public static final int Progressbar = 0x7f080007;

    public static final int _bg__frame_1_ek2 = 0x7f08000f;

    public static final int activity_main = 0x7f080048;

    public static final int ad_view_container = 0x7f080049;

    public static final int app_sem_an_ncios = 0x7f080056;

    public static final int askButton = 0x7f080059;

    public static final int assinaturas = 0x7f08005a;

    public static final int banner1 = 0x7f080060;

    public static final int btAumentar = 0x7f080071;

    public static final int btAumentar10 = 0x7f080072;

    public static final int btCadastro = 0x7f080073;

    public static final int btCancelaralert = 0x7f080074;

    public static final int btDeletar = 0x7f080075;

    public static final int btDiminuir = 0x7f080076;

    public static final int btDiminuir10 = 0x7f080077;

    public static final int btEntrar = 0x7f080078;

    public static final int btEscolhido = 0x7f080079;

    public static final int btGrup = 0x7f08007a;

    public static final int btIndividual = 0x7f08007b;

    public static final int btResultadoNomes = 0x7f08007c;

    public static final int btSalvar = 0x7f08007d;

    public static final int btSalvaralert = 0x7f08007e;

    public static final int btSortear = 0x7f08007f;

    public static final int btnEnviarEsq = 0x7f080080;

    public static final int btnSalvar = 0x7f080081;

    public static final int btnSortear = 0x7f080082;

    public static final int cadastre_se = 0x7f080085;

    public static final int campoLista = 0x7f080087;

    public static final int campoNome = 0x7f080088;

    public static final int campoeditarNome = 0x7f080089;

    public static final int cardBolaMagica = 0x7f08008b;

    public static final int cardCaraouCoroa = 0x7f08008c;

    public static final int cardDados = 0x7f08008d;

    public static final int cardDice1 = 0x7f08008e;

    public static final int cardDice2 = 0x7f08008f;

    public static final int cardDice3 = 0x7f080090;

    public static final int cardGarrafa = 0x7f080091;

    public static final int cardNome = 0x7f080092;

    public static final int cardNumeros = 0x7f080093;

    public static final int cc = 0x7f080095;

    public static final int checkBox3 = 0x7f08009e;

    public static final int coin_image_view = 0x7f0800a8;

    public static final int constraint = 0x7f0800ac;

    public static final int convidar_amigos = 0x7f0800b2;

    public static final int currentSub = 0x7f0800b8;

    public static final int diceContainer = 0x7f0800ca;

    public static final int die1 = 0x7f0800cb;

    public static final int die2 = 0x7f0800cc;

    public static final int die3 = 0x7f0800cd;

    public static final int dismissLinearLayout = 0x7f0800d5;

    public static final int downgradeLinearLayout = 0x7f0800d9;

    public static final int edConfirmarEmailUsuario = 0x7f0800e7;

    public static final int edEmailUsuario = 0x7f0800e8;

    public static final int edNomeUsuario = 0x7f0800e9;

    public static final int edSenhaUsuario = 0x7f0800ea;

    public static final int editEmail = 0x7f0800ec;

    public static final int editGrupo = 0x7f0800ed;

    public static final int editQuantidade = 0x7f0800ee;

    public static final int editSenha = 0x7f0800ef;

    public static final int edtAte = 0x7f0800f1;

    public static final int edtDe = 0x7f0800f2;

    public static final int edtEmailEsq = 0x7f0800f3;

    public static final int edtSenhaAtual = 0x7f0800f4;

    public static final int edtSenhaDeletar = 0x7f0800f5;

    public static final int edtSenhaNova = 0x7f0800f6;

    public static final int esqueceu_a_senha = 0x7f0800fd;

    public static final int excluir_conta = 0x7f0800fe;

    public static final int flSortear = 0x7f08010e;

    public static final int floatAdd = 0x7f080110;

    public static final int gotIt = 0x7f08011a;

    public static final int historicoList = 0x7f080122;

    public static final int image_eightBall = 0x7f08012e;

    public static final int imgDice1 = 0x7f08012f;

    public static final int imgDice2 = 0x7f080130;

    public static final int imgDice3 = 0x7f080131;

    public static final int imgDice4 = 0x7f080132;

    public static final int imgDice5 = 0x7f080133;

    public static final int imgGarrafa = 0x7f080134;

    public static final int layout = 0x7f080141;

    public static final int layoutDialogContainer = 0x7f080142;

    public static final int layoutDialogForgot = 0x7f080143;

    public static final int layoutDialogUpdatePass = 0x7f080144;

    public static final int linearLayout1 = 0x7f08014c;

    public static final int linearLayout2 = 0x7f08014d;

    public static final int linearLayout3 = 0x7f08014e;

    public static final int listHistoricoNumero = 0x7f08014f;

    public static final int listRecuperar = 0x7f080151;

    public static final int listResult = 0x7f080152;

    public static final int listResultadoNomes = 0x7f080153;

    public static final int listView = 0x7f080154;

    public static final int list_Resultados = 0x7f080155;

    public static final int list_historico = 0x7f080156;

    public static final int list_historico_nomes = 0x7f080157;

    public static final int list_recuperada = 0x7f080159;

    public static final int llBotoes = 0x7f08015a;

    public static final int llExpoPDF = 0x7f08015b;

    public static final int llSemAnuncios = 0x7f08015c;

    public static final int llSorteiosIlimitados = 0x7f08015d;

    public static final int loadProducts = 0x7f08015e;

    public static final int mais_apps = 0x7f080160;

    public static final int manageLayout = 0x7f080161;

    public static final int manageSub = 0x7f080162;

    public static final int menu_sair = 0x7f08017c;

    public static final int mudar_senha = 0x7f08019e;

    public static final int page_frame_1_ek1 = 0x7f0801b9;

    public static final int pgBarNome = 0x7f0801c4;

    public static final int pgrLogin = 0x7f0801c5;

    public static final int pgrRegistro = 0x7f0801c6;

    public static final int prgBar = 0x7f0801cc;

    public static final int price = 0x7f0801cd;

    public static final int progressEsq = 0x7f0801ce;

    public static final int quantidadeEdit = 0x7f0801d1;

    public static final int rectangle_1 = 0x7f0801d4;

    public static final int rectangle_2 = 0x7f0801d5;

    public static final int rectangle_4 = 0x7f0801d6;

    public static final int rectangle_5 = 0x7f0801d7;

    public static final int recyclerview = 0x7f0801d9;

    public static final int relative = 0x7f0801da;

    public static final int relative3 = 0x7f0801db;

    public static final int result = 0x7f0801dc;

    public static final int rlBanner = 0x7f0801e2;

    public static final int salvarNovaSenha = 0x7f0801e5;

    public static final int textView = 0x7f080246;

    public static final int textView2 = 0x7f080247;

    public static final int textoBotaoPgBarNome = 0x7f080251;

    public static final int tvBeneficios = 0x7f080262;

    public static final int tvHelp = 0x7f080263;

    public static final int tvOffersSubText = 0x7f080264;

    public static final int tvTermsSubText = 0x7f080265;

    public static final int txtActionType = 0x7f080266;

    public static final int txtDowngrade = 0x7f080267;

    public static final int txtMensagem = 0x7f080268;

    public static final int txtMensagem1 = 0x7f080269;

    public static final int txtMensagem2 = 0x7f08026a;

    public static final int txtOneDice = 0x7f08026b;

    public static final int txtThreeDice = 0x7f08026c;

    public static final int txtTwoDice = 0x7f08026d;

    public static final int type = 0x7f08026e;

    public static final int upgradeLinearLayout = 0x7f080273;

    public static final int vwFechar = 0x7f08027e;

    private id() {}
  }

  public static final class layout {
    public static final int activity_assinaturas = 0x7f0b001c;

    public static final int activity_bola_magica = 0x7f0b001d;

    public static final int activity_caraou_coroa = 0x7f0b001e;

    public static final int activity_esqueci_senha = 0x7f0b001f;

    public static final int activity_historico_nomes = 0x7f0b0020;

    public static final int activity_historico_numeros = 0x7f0b0021;

    public static final int activity_intervalo = 0x7f0b0022;

    public static final int activity_jogoda_garrafa = 0x7f0b0023;

    public static final int activity_jogode_dados = 0x7f0b0024;

    public static final int activity_login = 0x7f0b0025;

    public static final int activity_main = 0x7f0b0026;

    public static final int activity_recuperar_lista = 0x7f0b0027;

    public static final int activity_registro = 0x7f0b0028;

    public static final int activity_resultado_sorteio_nomes = 0x7f0b0029;

    public static final int activity_resultado_sorteio_numeros = 0x7f0b002a;

    public static final int activity_sortear_nomes = 0x7f0b002b;

    public static final int activity_sorteio_nome = 0x7f0b002c;

    public static final int activity_splash = 0x7f0b002d;

    public static final int activity_tela_principal = 0x7f0b002e;

    public static final int activity_tipode_dados = 0x7f0b002f;

    public static final int adapter_grupo = 0x7f0b0030;

    public static final int adapter_recuperarlista = 0x7f0b0031;

    public static final int alert_assinatura = 0x7f0b0033;

    public static final int alert_design = 0x7f0b0034;

    public static final int alert_salvar = 0x7f0b0035;

    public static final int bottom_sheet = 0x7f0b0036;

    public static final int button_sheet = 0x7f0b0039;

    public static final int dialog_atualiza_senha = 0x7f0b004a;

    public static final int dialog_deletar_conta = 0x7f0b004b;

    public static final int dialog_editar = 0x7f0b004c;

    public static final int dialog_esqueci_senha = 0x7f0b004d;

    public static final int dialog_help = 0x7f0b004e;

    public static final int listview_adapter = 0x7f0b0050;

    public static final int spinner_adapter = 0x7f0b008d;

    public static final int sub_item = 0x7f0b008e;

    public static final int switch_item = 0x7f0b0090;

    private layout() {}
  }

  public static final class menu {
    public static final int acesso_nomes = 0x7f0d0000;

    public static final int acesso_numeros = 0x7f0d0001;

    public static final int menu_convidado = 0x7f0d0002;

    public static final int menu_principal = 0x7f0d0003;

    public static final int pdf_menu = 0x7f0d0004;

    public static final int salvar_resultado_numeros = 0x7f0d0005;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0e0000;

    public static final int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int sound_dice = 0x7f100001;

    private raw() {}
  }

  public static final class string {
    public static final int account_was_created = 0x7f11001b;

    public static final int app_name = 0x7f11001d;

    public static final int are_you_sure = 0x7f11001f;

    public static final int ask = 0x7f110020;

    public static final int assinaturas = 0x7f110021;

    public static final int atencao = 0x7f110022;

    public static final int baixe_direto = 0x7f110023;

    public static final int ball_language = 0x7f110024;

    public static final int beneficios_ass = 0x7f110025;

    public static final int by_team = 0x7f11002c;

    public static final int cadastrar = 0x7f11002d;

    public static final int cancel = 0x7f11002e;

    public static final int canceled = 0x7f11002f;

    public static final int config_sub = 0x7f110046;

    public static final int config_sub_ps = 0x7f110047;

    public static final int confirm = 0x7f110048;

    public static final int confirm_email = 0x7f110049;

    public static final int current_password = 0x7f11004b;

    public static final int default_web_client_id = 0x7f11004c;

    public static final int delete = 0x7f11004d;

    public static final int delete_account = 0x7f11004e;

    public static final int delete_item = 0x7f11004f;

    public static final int deleted = 0x7f110050;

    public static final int deleted_account = 0x7f110051;

    public static final int description_became_subscriber = 0x7f110052;

    public static final int dice_roller = 0x7f110053;

    public static final int do_you_wanna_login = 0x7f110054;

    public static final int do_you_wanna_save_result = 0x7f110055;

    public static final int do_you_want_to_logout = 0x7f110056;

    public static final int done = 0x7f110057;

    public static final int email_does_not_match = 0x7f110058;

    public static final int email_is_already_signup = 0x7f110059;

    public static final int empty_list = 0x7f11005a;

    public static final int esta_acao = 0x7f11005d;

    public static final int exportar_resultados = 0x7f11005e;

    public static final int fazer_downgrade = 0x7f110065;

    public static final int fazer_upgrade = 0x7f110066;

    public static final int fechar = 0x7f110067;

    public static final int forgot_password = 0x7f110068;

    public static final int gcm_defaultSenderId = 0x7f110069;

    public static final int google_api_key = 0x7f11006a;

    public static final int google_app_id = 0x7f11006b;

    public static final int google_crash_reporting_api_key = 0x7f11006c;

    public static final int google_storage_bucket = 0x7f11006d;

    public static final int got_it = 0x7f11006e;

    public static final int greater_than_zero = 0x7f11006f;

    public static final int guest = 0x7f110070;

    public static final int head_or_tails = 0x7f110071;

    public static final int how_many_names = 0x7f110073;

    public static final int inicio_indicacao = 0x7f110075;

    public static final int invalid_credentials = 0x7f110076;

    public static final int invite_friends = 0x7f110077;

    public static final int link_was_sent = 0x7f110079;

    public static final int loading = 0x7f11007a;

    public static final int login_to_access_history = 0x7f11007b;

    public static final int login_to_access_list = 0x7f11007c;

    public static final int logout = 0x7f11007d;

    public static final int magic_ball = 0x7f11008d;

    public static final int make_decisions = 0x7f11008e;

    public static final int maybe_later = 0x7f1100a5;

    public static final int modified_data = 0x7f1100a6;

    public static final int more_apps = 0x7f1100a7;

    public static final int names = 0x7f1100e6;

    public static final int nao_precisa_moedas = 0x7f1100e7;

    public static final int new_password = 0x7f1100eb;

    public static final int next = 0x7f1100ec;

    public static final int no = 0x7f1100ed;

    public static final int nothing_to_save = 0x7f1100ee;

    public static final int numbers = 0x7f1100f2;

    public static final int one_by_one = 0x7f1100fa;

    public static final int one_dice = 0x7f1100fb;

    public static final int password = 0x7f1100fc;

    public static final int project_id = 0x7f110102;

    public static final int qtd_of_names = 0x7f110103;

    public static final int range = 0x7f110104;

    public static final int range_low = 0x7f110105;

    public static final int range_up = 0x7f110106;

    public static final int required_field = 0x7f110107;

    public static final int result = 0x7f110108;

    public static final int save = 0x7f110110;

    public static final int save_result = 0x7f110111;

    public static final int saved_lists = 0x7f110112;

    public static final int saved_results = 0x7f110113;

    public static final int saved_successfully = 0x7f110114;

    public static final int select_option = 0x7f110119;

    public static final int sem_anuncios = 0x7f11011a;

    public static final int sem_repeti_o = 0x7f11011b;

    public static final int sem_sub = 0x7f11011c;

    public static final int send = 0x7f11011d;

    public static final int share = 0x7f11011e;

    public static final int shuffle_names = 0x7f11011f;

    public static final int signin = 0x7f110122;

    public static final int signup = 0x7f110123;

    public static final int so_assinantes_pdf = 0x7f110124;

    public static final int sorteios_ilimitados = 0x7f110125;

    public static final int spin_the_bottle = 0x7f110126;

    public static final int start = 0x7f110127;

    public static final int sub_anual = 0x7f110129;

    public static final int sub_mensal = 0x7f11012a;

    public static final int subscribe_now = 0x7f11012b;

    public static final int subscription_offers = 0x7f11012c;

    public static final int tap_to_flip = 0x7f11012d;

    public static final int tap_to_roll = 0x7f11012e;

    public static final int tap_to_spin = 0x7f11012f;

    public static final int team = 0x7f110130;

    public static final int teams = 0x7f110131;

    public static final int terms_sub_desc = 0x7f110132;

    public static final int there_are_no_names = 0x7f110133;

    public static final int there_are_no_numbers = 0x7f110134;

    public static final int there_is_no_user = 0x7f110135;

    public static final int three_dice = 0x7f110136;

    public static final int two_dice = 0x7f110137;

    public static final int type_name = 0x7f110138;

    public static final int update_name = 0x7f110139;

    public static final int update_password = 0x7f11013a;

    public static final int updated_password = 0x7f11013b;

    public static final int username = 0x7f11013c;

    public static final int value_between = 0x7f11013d;

    public static final int value_field = 0x7f11013e;

    public static final int warning = 0x7f11013f;

    public static final int whats_difference = 0x7f110141;

    public static final int whith_login = 0x7f110142;

    public static final int whithout_login = 0x7f110143;

    public static final int with_login = 0x7f110144;

    public static final int yes = 0x7f110145;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogCustom = 0x7f120002;

    public static final int AlertDialogTheme = 0x7f120003;

    public static final int Theme_SorteioFacil = 0x7f12026c;

    public static final int alertCustom = 0x7f120452;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int file_paths = 0x7f140002;

    private xml() {}
  }
}
