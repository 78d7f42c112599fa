#!/usr/bin/env bash
# 安装并启动本机 MariaDB,让 root 以 MySqlTool 中的密码经 TCP 登录,并载入 UserData 表结构。可重复运行。
set -eu
cd "$(dirname "$0")/.."
export DEBIAN_FRONTEND=noninteractive
if ! command -v mariadbd >/dev/null; then
    apt-get update
    apt-get install -y mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
    service mariadb start
fi
mariadb -e "ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('YOUR_DB_PASSWORD')"
mariadb < src/main/resources/UserData.sql
